package com.alnonex.doodlephotoeditor.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A CustomTextView that shrinks its text until it fits the view, drawn with an outer shadow and
 * an optional stroke around the letters.
 */
public class AutoResizeTextView extends CustomTextView {

    private static final float MIN_TEXT_SIZE = 8;

    private float maxTextSize;
    private int shadowColor;
    private Integer strokeColor;
    private float strokeWidth;
    private String fontName;
    private boolean drawingStroke;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        shadowColor = color;
        setShadowLayer(radius, dx, dy, color);
    }

    public int getOuterShadows() {
        return shadowColor;
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    /**
     * Null until setStroke is called.
     */
    public Integer getStrokeColor() {
        return strokeColor;
    }

    /**
     * fontName is a path inside the assets; a null name keeps the current typeface.
     */
    public void setmTypeFace(Context context, String fontName) {
        setTypeFace(fontName);
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (maxTextSize == 0 || width <= 0 || height <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > MIN_TEXT_SIZE) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor != null) {
            // The stroke is drawn first, as outlined letters in the stroke colour, then the text
            // over it.
            ColorStateList textColors = getTextColors();
            drawingStroke = true;
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // Changing colours while drawing the stroke would otherwise ask for another draw.
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
