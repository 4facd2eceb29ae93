package com.alnonex.doodlephotoeditor.utils;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * The text that FragmentText's layout binds to etEdit and tvText.
 */
public class TextPojo extends BaseObservable {

    private String text;

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // The binding listens to the whole object (field id 0), so every change is told as one.
        notifyChange();
    }
}
