/*
 * Checks single editor rules under Robolectric, starting every test from the editor that
 * EditorTestBase has opened on a loaded image. Some tests call editor methods directly (range,
 * onProgressChanged, setimageview). Others click rows of the category and adjustment lists through
 * AppHost.clickItem, then read views, the GPUImage filter chain or private FragmentBlur fields.
 * Category rows are picked by position, so the indexes 27, 28, 30 and 31 are tied to that list's
 * order.
 */
package com.alnonex.doodlephotoeditor.main;

import static com.alnonex.doodlephotoeditor.AppHost.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alnonex.doodlephotoeditor.AppHost;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.adapters.AdapterClipArt;
import com.alnonex.doodlephotoeditor.fragment.FragmentBlur;
import com.alnonex.doodlephotoeditor.fragment.FragmentText;
import com.alnonex.doodlephotoeditor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The rules under the editor's jobs: the seek bar's mapping, the reset chain, the category
 * strip's flag, the blur's touch and an image that fails to load.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest extends EditorTestBase {

    @Test
    public void rangeMapsPercentOntoStartToEnd() {
        // The expectations follow start + (end - start) * percent / 100, so 35 + 45 * 50 / 100 =
        // 57.5. The next two lines use a start above the end: 0 percent gives the start (75) and
        // 100 gives the end (45).
        assertEquals(57.5f, editor.range(50, 35, 80), 0.0001f);
        assertEquals(75f, editor.range(0, 75, 45), 0.0001f);
        assertEquals(45f, editor.range(100, 75, 45), 0.0001f);
    }

    @Test
    public void eachAdjustmentsBarComesBackWhereTheUserLeftIt() throws Exception {
        clickItem(binding.recyclerViewCategory, 30);
        for (int adjustment = 0; adjustment < 7; adjustment++) {
            clickItem(binding.recyclerViewAdjust, adjustment);
            editor.onProgressChanged(binding.seekBar, 100, true);
            // The listener is called directly with fromUser true, as a drag would call it.
            // Switching to another adjustment and back checks that the value is kept per
            // adjustment. The modulo wraps adjustment 6 round to 0, so the last one also leaves
            // and returns.
            clickItem(binding.recyclerViewAdjust, (adjustment + 1) % 7);
            clickItem(binding.recyclerViewAdjust, adjustment);
            assertEquals("adjustment " + adjustment, 100, binding.seekBar.getProgress());
        }
    }

    @Test
    public void theResetChainLeavesTheImageUnchanged() {
        // Each expected value is the setting at which that filter leaves the image as it is:
        // exposure, sharpness and brightness at 0, contrast and saturation at 1, levels from 0 to
        // 1. filter gives null for a class not in the chain, so a missing filter fails with a
        // NullPointerException rather than an assertion.
        assertEquals(0f, filter(GPUImageExposureFilter.class).getExposure(), 0.0001f);
        assertEquals(1f, filter(GPUImageContrastFilter.class).getContrast(), 0.0001f);
        assertEquals(0f, filter(GPUImageSharpenFilter.class).getSharpness(), 0.0001f);
        assertEquals(1f, filter(GPUImageSaturationFilter.class).getSaturation(), 0.0001f);
        assertEquals(0f, filter(GPUImageBrightnessFilter.class).getBrightness(), 0.0001f);
        GPUImageLevelsFilter levels = filter(GPUImageLevelsFilter.class);
        assertEquals(0f, levels.getMin(), 0.0001f);
        assertEquals(1f, levels.getMid(), 0.0001f);
        assertEquals(1f, levels.getMax(), 0.0001f);
        assertEquals(0.75f, filter(GPUImageVignetteFilter.class).getVignetteStart(), 0.0001f);
    }

    @Test
    public void theLastStickerCategoryShowsClipArtAndTheFirstToolOpensText() {
        // Row 27 must show the clip-art list titled Speech with two items. Row 28, right after it,
        // must put FragmentText in the fragment container.
        clickItem(binding.recyclerViewCategory, 27);
        assertEquals("Speech", binding.tvTitle.getText().toString());
        assertTrue(binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt);
        assertEquals(2, binding.recyclerClipArt.getAdapter().getItemCount());
        clickItem(binding.recyclerViewCategory, 28);
        assertTrue(shownFragment() instanceof FragmentText);
    }

    @Test
    public void anImageThatFailsToLoadClosesTheEditor() throws Exception {
        Intent intent = new Intent(AppHost.context(), EditorActivity.class)
                .putExtra(Constants.imageUri, "file:///android_asset/clipart/missing.png");
        EditorActivity failed = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // idleUntil has to report the activity finishing. ShadowDialog.getLatestDialog gives null
        // if no dialog was ever shown, so this line also needs the failed load to have opened one.
        assertTrue(AppHost.idleUntil(failed::isFinishing));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blurTouchPlacesTheMaskAboveTheFingerInsideTheImage() throws Exception {
        editor.setimageview(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        clickItem(binding.recyclerViewCategory, 31);
        FragmentBlur blur = (FragmentBlur) shownFragment();
        ImageView image = blur.getView().findViewById(R.id.ivImage);
        // The side is read from the bitmap that the blur view holds, not taken from the 40 by 40
        // bitmap set above.
        int side = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
        int mask = 120;

        // The expectations follow X = x - mask / 2 and Y = y - mask, kept in range. At (10, 10)
        // both would be negative and come out 0. At x = side + 120, X stops at side - 10. x = 200
        // gives 200 - 60 = 140. y = side gives side - 120, a full mask height above the finger.
        assertEquals(0, touch(blur, image, 10, 10, "X"));
        assertEquals(0, touch(blur, image, 10, 10, "Y"));
        assertEquals(side - 10, touch(blur, image, side + mask, side + mask, "X"));
        assertEquals(200 - mask / 2, touch(blur, image, 200, side + mask, "X"));
        assertEquals(side - mask, touch(blur, image, 200, side, "Y"));
    }

    /**
     * Touches the image at (x, y) from its top left and reads where the mask was placed.
     */
    private int touch(FragmentBlur blur, ImageView image, int x, int y, String axis) throws Exception {
        int[] at = new int[2];
        image.getLocationOnScreen(at);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // blurFinished and lastTouchedPositionX or Y are private fields, so they are read by
        // reflection. The position is read only after blurFinished reads true.
        Field finished = FragmentBlur.class.getDeclaredField("blurFinished");
        finished.setAccessible(true);
        assertTrue(AppHost.idleUntil(() -> {
            try {
                return finished.getBoolean(blur);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        Field position = FragmentBlur.class.getDeclaredField("lastTouchedPosition" + axis);
        position.setAccessible(true);
        return position.getInt(blur);
    }
}
