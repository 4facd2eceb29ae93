/*
 * Checks Constants.applyMask with a 6 by 6 red image holding one green pixel and a 3 by 3 mask
 * whose pixels are white, half clear or clear.
 */
package com.alnonex.doodlephotoeditor.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void applyMaskCutsTheImageUnderTheMaskToItsShape() {
        Bitmap image = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        image.setPixel(4, 4, Color.GREEN);
        Bitmap mask = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        mask.setPixel(0, 0, Color.WHITE);
        mask.setPixel(1, 1, Color.argb(128, 255, 255, 255));
        mask.setPixel(2, 2, Color.WHITE);

        // The patch starts at (3, 3) in the image. Mask (0, 0), white, keeps image (3, 3) red.
        // Mask (1, 1), at alpha 128, keeps image (4, 4) green at that alpha. At offset 4, mask (2,
        // 2) falls on (6, 6), past the image's edge.
        Bitmap patch = Constants.applyMask(image, mask, 3, 3);
        assertEquals(3, patch.getWidth());
        assertEquals(3, patch.getHeight());
        assertEquals(Color.RED, patch.getPixel(0, 0));
        assertEquals(Color.argb(128, 0, 255, 0), patch.getPixel(1, 1));
        // under the mask's clear pixels, and past the image's edge, nothing stays
        assertEquals(0, Color.alpha(patch.getPixel(1, 0)));
        assertEquals(0, Color.alpha(Constants.applyMask(image, mask, 4, 4).getPixel(2, 2)));
    }
}
