/*
 * Displays the bitmap that the editor left in the Application and passes every click on the close,
 * download and share views to one OnClickListner. That listener is built with the same bitmap, so
 * the picture on screen is the one it acts on.
 */
package com.alnonex.doodlephotoeditor.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.controller.OnClickListner;

/**
 * Shows the image that the editor saved into the Application; Download, Share and Close go
 * through OnClickListner with that bitmap.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private OnClickListner onClickListner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Read once, before the listener is built, so the image view and the listener hold the
        // same Bitmap object.
        Bitmap bitmap = app.getTempBitmap();
        ((ImageView) findViewById(R.id.ivImage)).setImageBitmap(bitmap);
        onClickListner = new OnClickListner(this, bitmap);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.layoutDownloadImage).setOnClickListener(this);
        findViewById(R.id.layoutShareImage).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed over as it is, so one listener serves all three views
        // registered in onCreate.
        onClickListner.onClick(view);
    }
}
