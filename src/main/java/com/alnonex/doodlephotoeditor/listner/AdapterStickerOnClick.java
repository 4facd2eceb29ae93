/*
 * Callback for a tap on a sticker, given that sticker's URL string.
 */
package com.alnonex.doodlephotoeditor.listner;

public interface AdapterStickerOnClick {
    void onClick(String url);
}
