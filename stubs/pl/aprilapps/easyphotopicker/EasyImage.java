// Stand-in for the EasyImage library, written for this project: opens the camera or a gallery
// chooser and hands the picked image's Uri back to the caller.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class EasyImage {

    public static final int REQ_TAKE_PICTURE = 0x3A71;
    public static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3A72;

    // The activity may be recreated while the camera or gallery is open, so the state lives here.
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO_PATH = "photo_path";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    /**
     * Callbacks here get only a Uri and the type; the public EasyImage callbacks hand back the
     * picked image as a File together with its image source, and they also report picker errors.
     */
    public interface Callbacks {

        void onImagePicked(Uri imageUri, int type);

        void onCanceled(int type);
    }

    public static void openCamera(Activity activity, int type) {
        File dir = new File(activity.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File file;
        try {
            file = File.createTempFile("photo_", ".jpg", dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        prefs(activity).edit()
                .putString(KEY_PHOTO_PATH, file.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .commit();
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        // setType alone would clear the data, so both are set together.
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        prefs(activity).edit().putInt(KEY_TYPE, type).commit();
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_TAKE_PICTURE && requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(type);
        } else if (requestCode == REQ_TAKE_PICTURE) {
            callbacks.onImagePicked(Uri.fromFile(new File(prefs.getString(KEY_PHOTO_PATH, ""))), type);
        } else {
            callbacks.onImagePicked(data.getData(), type);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
