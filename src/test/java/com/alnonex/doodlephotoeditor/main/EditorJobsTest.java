/*
 * Runs each editor job as a user would, starting from the editor and binding that EditorTestBase
 * opens with an image. Tools are reached by tapping rows with AppHost.clickItem: category rows 28
 * to 31 open text, filters, adjust and blur. Stickers are handled by taps and drags through
 * AppHost.swipe on the sticker view, with corners finding their icons. Work that finishes later,
 * such as loading clip art, applying a lookup filter, blurring or saving, is waited for with
 * idleUntil. After a tool closes, the tests check that the title is back to the first category and
 * that the clip art strip is back.
 */
package com.alnonex.doodlephotoeditor.main;

import static com.alnonex.doodlephotoeditor.AppHost.clickItem;
import static com.alnonex.doodlephotoeditor.AppHost.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonex.doodlephotoeditor.AppHost;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.adapters.AdapterClipArt;
import com.alnonex.doodlephotoeditor.adapters.AdapterColor;
import com.alnonex.doodlephotoeditor.adapters.AdapterFilter;
import com.alnonex.doodlephotoeditor.application.Application;
import com.alnonex.doodlephotoeditor.databinding.FragmentTextBinding;
import com.alnonex.doodlephotoeditor.fragment.FragmentBlur;
import com.alnonex.doodlephotoeditor.fragment.FragmentText;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * One test a job of the editor, run as a user runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest extends EditorTestBase {

    @Test
    public void loadsAndFitsTheImage() throws Exception {
        RelativeLayout.LayoutParams fit = (RelativeLayout.LayoutParams) binding.layoutResize.getLayoutParams();
        // the square image fills the shorter side of layoutMain
        assertEquals(fit.width, fit.height);
        // The layout is sized to the smaller side of layoutMain, so a square image is neither
        // cropped nor stretched.
        assertEquals(Math.min(binding.layoutMain.getWidth(), binding.layoutMain.getHeight()), fit.width);
        // 32 category rows; the tests rely on rows 28 to 31 being the tools.
        assertEquals(32, binding.recyclerViewCategory.getAdapter().getItemCount());
        assertEquals("Animals", binding.tvTitle.getText().toString());
        // The first category's strip holds two clip arts.
        assertEquals(2, binding.recyclerClipArt.getAdapter().getItemCount());
    }

    @Test
    public void clipArtAndStickerHandling() throws Exception {
        clickItem(binding.recyclerClipArt, 0);
        // The clip art is added after its image loads, so the test polls for up to 5 s instead of
        // checking at once.
        assertTrue(AppHost.idleUntil(() -> binding.layoutClipArt.getCurrentSticker() != null));
        DrawableSticker sticker = (DrawableSticker) binding.layoutClipArt.getCurrentSticker();
        // A new clip art starts tinted white with SRC_ATOP, which keeps its shape and replaces its
        // colour.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());

        PointF centre = sticker.getMappedCenterPoint();
        // A drag that starts on the sticker's centre moves it by the same offset; 0.5 px allows
        // for float rounding.
        swipe(binding.layoutClipArt, centre.x, centre.y, centre.x + 20, centre.y + 10);
        assertEquals(centre.x + 20, sticker.getMappedCenterPoint().x, 0.5f);
        assertEquals(centre.y + 10, sticker.getMappedCenterPoint().y, 0.5f);

        // zoom icon, bottom right: half as far again from the centre makes it half as big again
        float width = corners(sticker)[2] - corners(sticker)[0];
        centre = sticker.getMappedCenterPoint();
        float[] box = corners(sticker);
        // The target is 1.5 times as far from the centre as the corner. If the corner is 60 px
        // right of and 40 px below the centre, the finger ends 90 px right and 60 px below it, and
        // the width grows by 1.5.
        swipe(binding.layoutClipArt, box[2], box[3], centre.x + (box[2] - centre.x) * 1.5f, centre.y + (box[3] - centre.y) * 1.5f);
        assertEquals(width * 1.5f, corners(sticker)[2] - corners(sticker)[0], 1f);

        // colour icon, bottom left: the colour strip tints the sticker
        box = corners(sticker);
        // A tap on the bottom-left icon: down and up at the same point with no movement.
        swipe(binding.layoutClipArt, box[0], box[3], box[0], box[3]);
        assertTrue(binding.recyclerClipArt.getAdapter() instanceof AdapterColor);
        // Row 2 of the colour strip is #F44336, as the filter check below asserts.
        clickItem(binding.recyclerClipArt, 2);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#F44336"), PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());

        // A tap at (1,1), away from the sticker, leaves no sticker selected and brings the clip
        // art strip back.
        swipe(binding.layoutClipArt, 1, 1, 1, 1);
        assertTrue(binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt);
        assertNull(binding.layoutClipArt.getCurrentSticker());

        centre = sticker.getMappedCenterPoint();
        swipe(binding.layoutClipArt, centre.x, centre.y, centre.x, centre.y);
        // A tap on the centre selects the same sticker object again.
        assertSame(sticker, binding.layoutClipArt.getCurrentSticker());
        box = corners(sticker);
        swipe(binding.layoutClipArt, box[2], box[1], box[2], box[1]);
        // The top-right icon flips the sticker horizontally.
        assertTrue(sticker.isFlippedHorizontally());
        box = corners(sticker);
        swipe(binding.layoutClipArt, box[0], box[1], box[0], box[1]);
        // After the top-left icon is tapped, no sticker is current.
        assertNull(binding.layoutClipArt.getCurrentSticker());
    }

    /**
     * left, top, right, bottom of the sticker as seen
     */
    private static float[] corners(Sticker sticker) {
        // The sticker's own (0,0) and (width,height) mapped to the view; min and max keep left
        // before right and top before bottom even when a flip swaps them.
        PointF a = sticker.getMappedPoint(0, 0);
        PointF b = sticker.getMappedPoint(sticker.getWidth(), sticker.getHeight());
        return new float[]{Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)};
    }

    @Test
    public void textAddsAndEditsATextSticker() throws Exception {
        // Row 28 opens the text tool with "Hello" as its starting text.
        clickItem(binding.recyclerViewCategory, 28);
        View text = shownFragment().getView();
        EditText etEdit = text.findViewById(R.id.etEdit);
        assertEquals("Hello", etEdit.getText().toString());
        etEdit.setText("Doodle");
        // Idling lets the change travel through the binding to tvText.
        AppHost.idle();
        assertEquals("Doodle", ((TextView) text.findViewById(R.id.tvText)).getText().toString());
        // DataBindingUtil.bind returns the binding attached to the fragment view, whose TextPojo
        // must hold the typed text.
        assertEquals("Doodle", ((FragmentTextBinding) DataBindingUtil.bind(text)).getTextData().getText());
        RecyclerView options = text.findViewById(R.id.recyclerTextArt);
        text.findViewById(R.id.ivTextFont).performClick();
        assertEquals(2, options.getAdapter().getItemCount());
        // Font row 1 is DejaVuSerif, as the sticker's typeface asserts after saving.
        clickItem(options, 1);
        int[] tools = {R.id.ivTextColor, R.id.ivTextShadow, R.id.ivTextStroke};
        for (int i = 0; i < 3; i++) {
            text.findViewById(tools[i]).performClick();
            assertTrue(options.getAdapter() instanceof AdapterColor);
            // Colour rows 2, 3 and 4 go to text colour, shadow and stroke in turn: #F44336,
            // #E91E63 and #9C27B0.
            clickItem(options, 2 + i);
        }
        text.findViewById(R.id.ivSave).performClick();
        AppHost.idle();
        Sticker sticker = binding.layoutClipArt.getCurrentSticker();
        assertTrue(sticker.isTextViewSticker());
        assertEquals("Doodle", sticker.getTextImageText());
        assertEquals("font/DejaVuSerif.ttf", sticker.getTextTypeFace());
        assertEquals(Color.parseColor("#F44336"), sticker.getTextMagicTextColor());
        assertEquals(Color.parseColor("#E91E63"), sticker.getShadowColor());
        assertEquals(Color.parseColor("#9C27B0"), sticker.getStrokecolor());
        assertNull(shownFragment());
        // Saving hides the frame that held the fragment as well as removing the fragment.
        assertEquals(View.GONE, binding.frameLayout.getVisibility());

        // the colour icon of a text sticker reopens the text, and Save replaces the sticker
        PointF centre = sticker.getMappedCenterPoint();
        float[] box = corners(sticker);
        swipe(binding.layoutClipArt, box[0], box[3], box[0], box[3]);
        assertTrue(shownFragment() instanceof FragmentText);
        etEdit = shownFragment().getView().findViewById(R.id.etEdit);
        assertEquals("Doodle", etEdit.getText().toString());
        etEdit.setText("Edited");
        shownFragment().getView().findViewById(R.id.ivSave).performClick();
        AppHost.idle();
        Sticker edited = binding.layoutClipArt.getCurrentSticker();
        // Save puts in a new sticker object rather than changing the old one.
        assertNotEquals(sticker, edited);
        assertEquals("Edited", edited.getTextImageText());
        assertEquals(centre.x, edited.getMappedCenterPoint().x, 0.5f);
    }

    @Test
    public void filterTiles() throws Exception {
        // Row 29 swaps the strip to four filter tiles.
        clickItem(binding.recyclerViewCategory, 29);
        assertTrue(binding.recyclerClipArt.getAdapter() instanceof AdapterFilter);
        assertEquals(4, binding.recyclerClipArt.getAdapter().getItemCount());
        clickItem(binding.recyclerClipArt, 1);
        // The lookup filter appears only after its table bitmap loads, so the test polls for it.
        assertTrue(AppHost.idleUntil(() -> filter(GPUImageLookupFilter.class) != null));
        assertNotNull(filter(GPUImageLookupFilter.class).getBitmap());
        clickItem(binding.recyclerClipArt, 0);
        // Tile 0 sets a plain GPUImageFilter, which draws the image unchanged.
        assertEquals(GPUImageFilter.class, binding.ivGpuImage.getFilter().getClass());
    }

    @Test
    public void adjustDoneKeepsAndBackResets() throws Exception {
        // A clip art is tinted first, which clears the category highlight before the adjust row is
        // tapped.
        pickStickerColour();
        // Opening adjust shows the seek bar and hides the category list while it is open.
        clickItem(binding.recyclerViewCategory, 30);
        assertEquals(View.VISIBLE, binding.seekBar.getVisibility());
        assertEquals(View.GONE, binding.recyclerViewCategory.getVisibility());
        clickItem(binding.recyclerViewAdjust, 1);
        assertEquals("Contrast", binding.tvTitle.getText().toString());
        // The listener is called directly with fromUser true, as a drag on the seek bar would.
        editor.onProgressChanged(binding.seekBar, 80, true);
        assertEquals(1.36f, filter(GPUImageContrastFilter.class).getContrast(), 0.01f);
        // Save keeps the contrast that was set and closes the adjust panel.
        binding.ivSave.performClick();
        AppHost.idle();
        assertEquals(View.GONE, binding.seekBar.getVisibility());
        assertEquals(1.36f, filter(GPUImageContrastFilter.class).getContrast(), 0.01f);
        assertEquals("Animals", binding.tvTitle.getText().toString());

        clickItem(binding.recyclerViewCategory, 30);
        // Adjust opens again on Exposure, its first row, not on the row last used.
        assertEquals("Exposure", binding.tvTitle.getText().toString());
        editor.onProgressChanged(binding.seekBar, 20, true);
        // Moving the bar on Exposure leaves the contrast filter at the saved value.
        assertEquals(1.36f, filter(GPUImageContrastFilter.class).getContrast(), 0.01f);
        clickItem(binding.recyclerViewAdjust, 1);
        // Back after reselecting contrast resets it to 1.0, contrast's neutral value, and not to
        // the saved 1.36.
        editor.onBackPressed();
        AppHost.idle();
        assertEquals(View.VISIBLE, binding.recyclerViewCategory.getVisibility());
        assertEquals(1.0f, filter(GPUImageContrastFilter.class).getContrast(), 0.001f);
        assertEquals("Animals", binding.tvTitle.getText().toString());
    }

    @Test
    public void blurSavesABlurredImage() throws Exception {
        // One-pixel black and white columns, so any blur mixes neighbours into a colour that is
        // neither.
        Bitmap stripes = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                stripes.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        editor.setimageview(stripes);
        pickStickerColour();
        clickItem(binding.recyclerViewCategory, 31);
        FragmentBlur blur = (FragmentBlur) shownFragment();
        ImageView image = blur.getView().findViewById(R.id.ivImage);
        // The image as drawn before blurring, kept to detect the change.
        Bitmap before = binding.ivGpuImage.capture();
        int[] at = new int[2];
        image.getLocationOnScreen(at);
        // The touch lands at an offset inside the blur image, in screen coordinates from
        // getLocationOnScreen.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 150, 0));
        // Blurring finishes later, so the test polls until the shown bitmap's pixel at (5,5)
        // differs from the one captured before.
        assertTrue(AppHost.idleUntil(() -> ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5)
                != before.getPixel(5, 5)));
        blur.getView().findViewById(R.id.ivSave).performClick();
        AppHost.idle();
        // After Save the editor's image at (5,5) is neither pure black nor pure white.
        int blurred = binding.ivGpuImage.capture().getPixel(5, 5);
        assertNotEquals(Color.BLACK, blurred);
        assertNotEquals(Color.WHITE, blurred);
        assertEquals("Animals", binding.tvTitle.getText().toString());
        assertTrue(binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt);
    }

    /**
     * Adds a clip art and tints it from the colour strip, which clears the category highlight.
     */
    private void pickStickerColour() throws Exception {
        // Tap the first clip art and wait until it is added.
        clickItem(binding.recyclerClipArt, 0);
        assertTrue(AppHost.idleUntil(() -> binding.layoutClipArt.getCurrentSticker() != null));
        float[] box = corners(binding.layoutClipArt.getCurrentSticker());
        // A tap on the bottom-left icon opens the colour strip.
        swipe(binding.layoutClipArt, box[0], box[3], box[0], box[3]);
        // Tapping a colour tints the sticker and clears the category highlight.
        clickItem(binding.recyclerClipArt, 2);
    }

    @Test
    public void saveRendersAndOpensTheShareScreen() throws Exception {
        // Storage permission is granted first, since saving writes the image to a file.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickItem(binding.recyclerClipArt, 0);
        assertTrue(AppHost.idleUntil(() -> binding.layoutClipArt.getCurrentSticker() != null));
        binding.ivSave.performClick();
        // Rendering and saving finish later, so the test polls until an activity has been started.
        assertTrue(AppHost.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The rendered image reaches the share screen through the Application, which ShareActivity
        // reads in onCreate.
        Bitmap saved = ((Application) editor.getApplication()).getTempBitmap();
        // The saved bitmap has the size of the sticker layer, layoutClipArt.
        assertEquals(binding.layoutClipArt.getWidth(), saved.getWidth());
        assertEquals(binding.layoutClipArt.getHeight(), saved.getHeight());
        assertEquals(View.VISIBLE, binding.ivGpuImage.getVisibility());
        // After saving, the GPU image view is shown again and the plain image view is not.
        assertFalse(binding.ivImage.isShown());
    }
}
