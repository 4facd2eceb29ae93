// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right as soon as the icon is pressed.
 */
public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {

    }
}
