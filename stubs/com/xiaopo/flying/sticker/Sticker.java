// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on a StickerView. Its content lives in a local box of getWidth() x getHeight(); the
 * matrix maps that box onto the view. The text fields are only data: a text sticker carries the
 * style it was made with so the text editor can be reopened with it.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;

    private int textMagicTextColor;
    private int strokecolor;
    private int shadowColor;
    private int textGravity;
    private String textTypeFace;
    private String textImageText;
    private boolean textViewSticker;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void setColor(int color);

    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
    }

    /**
     * Maps a point of the local box to view coordinates.
     */
    public PointF getMappedPoint(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public PointF getMappedCenterPoint() {
        return getMappedPoint(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Whether the view point (x, y) falls on the sticker, found by mapping it back into the local
     * box, so rotation, scale and flip are all taken into account.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public int getTextMagicTextColor() {
        return textMagicTextColor;
    }

    public void setTextMagicTextColor(int textMagicTextColor) {
        this.textMagicTextColor = textMagicTextColor;
    }

    public int getStrokecolor() {
        return strokecolor;
    }

    public void setStrokecolor(int strokecolor) {
        this.strokecolor = strokecolor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public String getTextTypeFace() {
        return textTypeFace;
    }

    public void setTextTypeFace(String textTypeFace) {
        this.textTypeFace = textTypeFace;
    }

    public String getTextImageText() {
        return textImageText;
    }

    public void setTextImageText(String textImageText) {
        this.textImageText = textImageText;
    }

    public boolean isTextViewSticker() {
        return textViewSticker;
    }

    public void setTextViewSticker(boolean textViewSticker) {
        this.textViewSticker = textViewSticker;
    }
}
