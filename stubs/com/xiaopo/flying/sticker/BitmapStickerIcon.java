// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A round handle drawn at one corner of the current sticker. StickerView places it (x, y) and
 * hands it the touches that start within its radius; it passes them on to its icon event.
 */
public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {

    static final int RIGHT_TOP = 1;
    static final int LEFT_BOTTOM = 2;
    static final int RIGHT_BOTTOM = 3;

    private static final float RADIUS_DP = 30f;

    private final int position;
    private final float radius;
    private float x;
    private float y;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
        this.radius = RADIUS_DP * Resources.getSystem().getDisplayMetrics().density;
    }

    public int getPosition() {
        return position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void setPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    boolean isHit(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    /**
     * Draws the drawable in the square of side 2 * radius centred on (x, y).
     */
    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        drawable.setBounds(Math.round(x - radius), Math.round(y - radius),
                Math.round(x + radius), Math.round(y + radius));
        drawable.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
