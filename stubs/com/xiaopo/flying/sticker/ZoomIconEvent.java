// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Scales and rotates the current sticker about its centre while the finger drags the icon, and
 * reports onStickerZoomFinished when it lifts.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
        Sticker sticker = stickerView.getCurrentSticker();
        StickerView.OnStickerOperationListener listener = stickerView.getOnStickerOperationListener();
        if (sticker != null && listener != null) {
            listener.onStickerZoomFinished(sticker);
        }
    }
}
