package com.alnonex.doodlephotoeditor.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.alnonex.doodlephotoeditor.application.Application;

/**
 * Gives every screen the activity itself, the Application and the banner.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Application app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        app = (Application) getApplication();
    }

    /**
     * Puts the banner in the layout now when it is loaded, else once its request has loaded it.
     */
    public void adViewToLayout(final LinearLayout layout) {
        if (app.isAdLoaded()) {
            app.loadAd(layout);
        } else {
            app.requestAd(new Application.AdsCallBack() {
                @Override
                public void checkAdLoaded(boolean adLoaded) {
                    if (adLoaded) {
                        app.loadAd(layout);
                    }
                }
            });
        }
    }
}
