// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What a BitmapStickerIcon does. A touch that starts on the icon is handed here as down, then
 * each move, then up.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
