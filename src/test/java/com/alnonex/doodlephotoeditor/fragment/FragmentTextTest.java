/*
 * Tests the text tool of the editor. openText taps the text category and returns the fragment's
 * view, so tests work on the same views a user sees. The static trim is checked on its own with
 * known pixels. The save case checks that empty text closes the fragment without adding a sticker.
 */
package com.alnonex.doodlephotoeditor.fragment;

import static com.alnonex.doodlephotoeditor.AppHost.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonex.doodlephotoeditor.AppHost;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.main.EditorTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentTextTest extends EditorTestBase {

    private View openText() {
        // Row 28 of the category list opens the text tool; EditorJobsTest uses the same row.
        clickItem(binding.recyclerViewCategory, 28);
        return shownFragment().getView();
    }

    @Test
    public void alignmentCyclesCentreRightLeft() {
        View text = openText();
        ImageView alignment = text.findViewById(R.id.ivTextAlignment);
        TextView tvText = text.findViewById(R.id.tvText);
        // The tool starts centred, so the first tap gives right, then left, then back to centre;
        // the icon follows the same order.
        int[] gravities = {Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER};
        int[] icons = {R.drawable.iv_fontalignright, R.drawable.iv_fontalignleft, R.drawable.iv_fontaligncentr};
        for (int i = 0; i < 3; i++) {
            alignment.performClick();
            assertEquals(gravities[i], tvText.getGravity());
            // getCreatedFromResId tells which drawable resource the icon was made from.
            assertEquals(icons[i], shadowOf(alignment.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void trimKeepsEveryDrawnPixel() {
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 3, Color.RED);
        bitmap.setPixel(5, 4, Color.BLUE);
        Bitmap trimmed = FragmentText.trim(bitmap);
        // Drawn pixels at (2,3) and (5,4) give x 2..5, so a width of 4, and y 3..4, so a height of
        // 2. Red moves to (0,0) and blue to (3,1).
        assertEquals(4, trimmed.getWidth());
        assertEquals(2, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.BLUE, trimmed.getPixel(3, 1));
        // nothing drawn: kept whole
        assertEquals(10, FragmentText.trim(Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888)).getWidth());
    }

    @Test
    public void savingEmptyTextOnlyCloses() {
        View text = openText();
        ((EditText) text.findViewById(R.id.etEdit)).setText("");
        text.findViewById(R.id.ivSave).performClick();
        AppHost.idle();
        // After saving empty text the fragment is gone and no sticker was added or selected.
        assertNull(shownFragment());
        assertNull(binding.layoutClipArt.getCurrentSticker());
    }
}
