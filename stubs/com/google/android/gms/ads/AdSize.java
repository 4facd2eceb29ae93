// Stand-in for the Google Mobile Ads SDK, written for this project: no network, ads load blank.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    /**
     * Width and height are in dp.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
