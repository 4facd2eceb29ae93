/*
 * Routes click events from an activity's views by view id. Close goes back, and gallery and camera
 * ask for permissions and then open the EasyImage picker. Share and more call helpers in
 * Constants, and the download and share-image cases act on the bitmap given at construction. Each
 * permission flow builds a PermissionWrapper with a rationale string and a grant callback, and a
 * denial does nothing.
 */
package com.alnonex.doodlephotoeditor.controller;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.utils.Constants;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import pl.aprilapps.easyphotopicker.EasyImage;

public class OnClickListner {

    Activity activity;
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null
     * and is passed as it is to the save and share helpers.
     */
    Bitmap bitmap;

    public OnClickListner(Activity activity) {
        this.activity = activity;
    }

    public OnClickListner(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void onClick(View view) {
        // Ids that are not listed fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.ivClose:
                activity.onBackPressed();
                break;
            case R.id.layoutGallery:
                onAskPermissionGallery();
                break;
            case R.id.layoutCamera:
                onAskPermissionCamera();
                break;
            case R.id.layoutShare:
                Constants.shareApp(activity, null);
                break;
            case R.id.layoutMore:
                Constants.showMoreApps(activity);
                break;
            case R.id.layoutDownloadImage:
                Constants.saveBitmapToGallery(activity, bitmap);
                break;
            case R.id.layoutShareImage:
                onSharePhoto();
                break;
        }
    }

    private void onAskPermissionCamera() {
        // Storage is requested together with the camera, and the camera opens only from the grant
        // callback.
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                })
                .addPermissionRationale(activity.getString(R.string.camera_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        EasyImage.openCamera(activity, Constants.OPEN_CAMERA);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    private void onAskPermissionGallery() {
        // Only storage is requested here, unlike the camera flow, which also requests CAMERA.
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        EasyImage.openChooserWithGallery(activity, activity.getString(R.string.choose_gallery), Constants.OPEN_GALLERY);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    private void onSharePhoto() {
        // Sharing waits for storage permission before Constants.shareBitmap receives the bitmap
        // and a chooser title.
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Constants.shareBitmap(activity, bitmap, null, activity.getString(R.string.choose_app_to_share));
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }
}
