/*
 * Drives one share activity through its steps in order: showing the bitmap the Application holds,
 * saving it, sharing it and closing. Saving must write one file to the app's folder under
 * Pictures. Sharing must start a chooser around an ACTION_SEND intent whose stream is a
 * FileProvider content URI. Each check sees the files that the earlier clicks left behind.
 */
package com.alnonex.doodlephotoeditor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.alnonex.doodlephotoeditor.AppHost;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void showsDownloadsSharesAndCloses() throws Exception {
        AppHost.createProviders();
        Bitmap saved = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ((Application) AppHost.context()).setTempBitmap(saved);
        // The bitmap was handed to the Application before the activity is built. assertSame then
        // requires that very Bitmap object in the image view.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertSame(saved, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivImage)).getDrawable()).getBitmap());

        share.findViewById(R.id.layoutDownloadImage).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), share.getString(R.string.app_name));
        // listFiles gives null if the folder was never made, so a save that did not happen fails
        // with a NullPointerException.
        assertEquals(1, folder.listFiles().length);

        // The grant comes only after the download, so the save above ran without it.
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.layoutShareImage).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(share.getString(R.string.choose_app_to_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority must be the package name plus .fileprovider, and exactly one
        // file must be in the cache's share folder.
        assertEquals(share.getPackageName() + ".fileprovider", stream.getAuthority());
        assertEquals(1, new File(share.getCacheDir(), "share").listFiles().length);

        share.findViewById(R.id.ivClose).performClick();
        assertTrue(share.isFinishing());
    }
}
