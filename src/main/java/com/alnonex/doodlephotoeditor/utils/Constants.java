package com.alnonex.doodlephotoeditor.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.alnonex.doodlephotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keys, request codes and the actions that more than one screen runs: sharing, saving and the
 * blur's mask.
 */
public class Constants {

    /**
     * Intent extra that carries the picked image's URI string to EditorActivity.
     */
    public static final String imageUri = "imageUri";
    public static final int OPEN_CAMERA = 101;
    public static final int OPEN_GALLERY = 102;

    /**
     * Sends the app's store address, after text when there is one.
     */
    public static void shareApp(Activity activity, String text) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? link : text + "\n" + link);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choose_app_to_share)));
    }

    public static void showMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
    }

    /**
     * Writes the bitmap into Pictures/<app name>, lets the gallery know and says where it went.
     */
    public static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        try {
            File file = writeBitmap(bitmap, folder);
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(activity, activity.getString(R.string.saved_to, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to the app's cache and sends it, with text when there is one, through a
     * chooser with the given title.
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, String text, String chooserTitle) {
        try {
            File file = writeBitmap(bitmap, new File(activity.getCacheDir(), "share"));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (text != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File writeBitmap(Bitmap bitmap, File folder) throws IOException {
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Cuts the part of image under the mask placed at x, y to the mask's shape: a bitmap of the
     * mask's size whose pixels are the image's, with the mask's alpha. Where the mask lies outside
     * the image the result stays transparent.
     */
    public static Bitmap applyMask(Bitmap image, Bitmap mask, int x, int y) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        int[] maskPixels = new int[width * height];
        mask.getPixels(maskPixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int imageX = x + i;
                int imageY = y + j;
                if (imageX < 0 || imageY < 0 || imageX >= image.getWidth() || imageY >= image.getHeight()) {
                    continue;
                }
                int color = image.getPixel(imageX, imageY);
                int alpha = Color.alpha(maskPixels[i + j * width]) * Color.alpha(color) / 255;
                result[i + j * width] = (alpha << 24) | (color & 0xFFFFFF);
            }
        }
        Bitmap masked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        masked.setPixels(result, 0, width, 0, 0, width, height);
        return masked;
    }
}
