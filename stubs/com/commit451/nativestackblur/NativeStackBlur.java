// Stand-in for the NativeStackBlur library, written for this project: a plain Java box blur
// (horizontal then vertical, per channel including alpha, edges clamped) instead of native code.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public final class NativeStackBlur {

    private NativeStackBlur() {
    }

    /**
     * Returns a new mutable ARGB_8888 blurred copy; the input is left unchanged.
     */
    public static Bitmap process(Bitmap original, int radius) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        blur(pixels, temp, width, height, radius, true);
        blur(temp, pixels, width, height, radius, false);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its radius neighbours along rows (horizontal) or columns.
     */
    private static void blur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int j = Math.min(length - 1, Math.max(0, i + k));
                    int color = src[horizontal ? line * width + j : j * width + line];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                }
                int half = count / 2;
                dst[horizontal ? line * width + i : i * width + line] = ((a + half) / count) << 24
                        | ((r + half) / count) << 16 | ((g + half) / count) << 8 | ((b + half) / count);
            }
        }
    }
}
