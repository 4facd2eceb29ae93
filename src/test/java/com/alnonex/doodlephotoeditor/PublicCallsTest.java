/*
 * Checks single public behaviours of the editor's parts without going through a full user job. It
 * relies on EditorTestBase for the open editor and its binding: the sticker view, the title and
 * the activity. Each test calls one piece directly and reads the effect from a Robolectric shadow
 * or from the view itself.
 */
package com.alnonex.doodlephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alnonex.doodlephotoeditor.controller.HelloIconEvent;
import com.alnonex.doodlephotoeditor.fragment.FragmentText;
import com.alnonex.doodlephotoeditor.main.EditorTestBase;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest extends EditorTestBase {

    @Test
    public void helloIconEventToastsWhenTheTouchLifts() {
        StickerView view = binding.layoutClipArt;
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        // Two separate event objects get the same ACTION_UP event; only the toast shown after the
        // up call is checked.
        new HelloIconEvent().onActionDown(view, up);
        new HelloIconEvent().onActionUp(view, up);
        assertEquals("Hello World!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customTextViewTakesTheFontOfItsAttribute() {
        // the editor's title names font/DejaVuSans.ttf in the layout
        TextView title = binding.tvTitle;
        // A typeface that differs from the default shows the font from the layout attribute was
        // loaded and applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
    }

    @Test
    public void hideKeyboardHidesIt() {
        Activity activity = editor;
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so a hidden state afterwards comes from hideKeyboard and
        // not from the start state.
        keyboard.showSoftInput(binding.tvTitle, 0);
        FragmentText.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
