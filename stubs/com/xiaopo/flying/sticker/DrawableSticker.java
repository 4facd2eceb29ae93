// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a Drawable at its intrinsic size, placed by the sticker's matrix.
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Tints every visible pixel of the drawable with the colour and keeps its alpha.
     */
    @Override
    public void setColor(int color) {
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    // A drawable without an intrinsic size (a ColorDrawable, say) falls back to its bounds.
    @Override
    public int getWidth() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : drawable.getBounds().width();
    }

    @Override
    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : drawable.getBounds().height();
    }
}
