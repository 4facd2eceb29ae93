package com.alnonex.doodlephotoeditor.listner;

/**
 * Told when the interstitial is closed, or when none could be shown.
 */
public interface onFullAdClick {
    void onAdClose();
}
