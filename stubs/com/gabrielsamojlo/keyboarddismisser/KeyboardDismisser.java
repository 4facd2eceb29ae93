// Stand-in for the KeyboardDismisser library, written for this project: a touch outside an
// EditText hides the soft keyboard.
package com.gabrielsamojlo.keyboarddismisser;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardDismisser {

    // Returns false so the touched view still handles the touch.
    private static final View.OnTouchListener HIDE_KEYBOARD = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        }
    };

    private KeyboardDismisser() {
    }

    public static void useWith(Fragment fragment) {
        attach(fragment.getView());
    }

    /**
     * Sets the hiding listener on the view and on every descendant ViewGroup that is not an EditText.
     */
    private static void attach(View view) {
        view.setOnTouchListener(HIDE_KEYBOARD);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup && !(child instanceof EditText)) {
                    attach(child);
                }
            }
        }
    }
}
