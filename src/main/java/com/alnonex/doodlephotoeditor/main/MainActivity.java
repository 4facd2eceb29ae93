/*
 * Shows the launcher layout, binds one OnClickListner for its buttons, and places the banner in
 * adLayout each time the screen resumes. A picked or captured image comes back through
 * onActivityResult, where EasyImage turns the result into an image Uri. That Uri is sent as a
 * string extra to the editor.
 */
package com.alnonex.doodlephotoeditor.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.controller.OnClickListner;
import com.alnonex.doodlephotoeditor.databinding.ActivityMainBinding;
import com.alnonex.doodlephotoeditor.utils.Constants;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The launcher: Gallery, Camera, Share and More go through OnClickListner; a picked or taken
 * image opens in EditorActivity.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // On the next binding pass, the binding hands this listener to all four click layouts.
        binding.setHandler(new OnClickListner(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate, so the banner is placed again whenever the
        // screen returns.
        adViewToLayout(binding.adLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePicked(Uri imageUri, int type) {
                Intent intent = new Intent(activity, EditorActivity.class);
                // Sent as text, so the receiving screen gets a string, not a Uri object.
                intent.putExtra(Constants.imageUri, imageUri.toString());
                startActivity(intent);
            }

            @Override
            public void onCanceled(int type) {

            }
        });
    }
}
