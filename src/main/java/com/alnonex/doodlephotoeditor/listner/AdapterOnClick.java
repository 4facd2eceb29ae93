package com.alnonex.doodlephotoeditor.listner;

/**
 * Click on a list row: its position, its item (category, colour or font path) and a flag whose
 * meaning is the adapter's (AdapterMain: true for a sticker category).
 */
public interface AdapterOnClick {
    void onClick(int position, String item, boolean isCategory);
}
