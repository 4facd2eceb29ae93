package com.alnonex.doodlephotoeditor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.alnonex.doodlephotoeditor.R;

public class CustomTextView extends AppCompatTextView {
    /**
     * This constructor does not call style, so the view keeps the default typeface until
     * setTypeFace is called.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    /**
     * Reads the font asset path from the fontName attribute of the CustomTextView styleable. If the
     * attribute is absent, the font name is null and the default typeface stays.
     */
    private void style(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = styledAttrs.getString(R.styleable.CustomTextView_fontName);
        styledAttrs.recycle();
        setTypeFace(fontName);
    }

    /**
     * fontName is a path inside the app assets. A null name is ignored and the current typeface
     * stays.
     */
    public void setTypeFace(String fontName) {
        if (fontName != null) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
            setTypeface(myTypeface);
            invalidate();
        }
    }
}
