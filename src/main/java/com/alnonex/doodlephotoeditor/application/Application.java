/*
 * Holds process-wide ad and analytics setup. onCreate reads the ad unit ids, initializes Mobile
 * Ads, builds and loads one banner AdView, logs a start event to Firebase Analytics and starts
 * loading an interstitial. Screens move the shared banner into their own layout with loadAd and
 * register an AdsCallBack through requestAd. They call loadInterstitial, which shows a ready
 * interstitial on every second call by flipping a stored preference. The onFullAdClick listener
 * receives onAdClose when an interstitial closes or is skipped.
 */
package com.alnonex.doodlephotoeditor.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.listner.onFullAdClick;

import java.security.MessageDigest;
import java.util.Locale;

public class Application extends android.app.Application {

    String deviceID = "";
    /**
     * One bitmap held for the whole process. It is null until setTempBitmap is called, and each
     * set replaces the previous reference.
     */
    Bitmap tempBitmap;
    onFullAdClick onFullAdClickListner;
    InterstitialAd interstitialAd;
    private String fullAdid;
    private String admobappid;
    private String admobbannerid;
    private FirebaseAnalytics mFirebaseAnalytics;
    AdView adView;
    /**
     * Set to true by the first successful banner load and never cleared, so after a later failed
     * load isAdLoaded() still returns true.
     */
    private boolean adLoaded;
    AdsCallBack adsCallBackListner;

    public void setTempBitmap(Bitmap tempBitmap) {
        this.tempBitmap = tempBitmap;
    }

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    public void setAdCloseCallback(onFullAdClick click) {
        this.onFullAdClickListner = click;
    }

    @Override
    public void onCreate() {

        // The ad unit ids are read from string resources before the ad setup below uses them.
        admobappid = getString(R.string.admobAppId);
        admobbannerid = getString(R.string.bannerAds);
        fullAdid = getString(R.string.fullAds);
        super.onCreate();

        // Ads are initialized before the banner and the interstitial are built and loaded.
        MobileAds.initialize(this, admobappid);
        requestForAdMobBanner();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AppStarted : " + getPackageName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        requestForAdMobInterstitial(fullAdid);

    }


    private void requestForAdMobBanner() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admobbannerid);
        // Load results are stored in adLoaded and forwarded to whichever AdsCallBack is registered
        // at that moment.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                if (adsCallBackListner != null) {
                    adsCallBackListner.checkAdLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adsCallBackListner != null) {
                    adsCallBackListner.checkAdLoaded(false);
                }
            }
        });
        // Passes the current listener field, which is still null when this runs from onCreate.
        requestAd(adsCallBackListner);
    }

    /**
     * A closed interstitial is reported to the listener, and the next one is loaded.
     */
    private void requestForAdMobInterstitial(String fullAdid) {
        // The ad object and its close listener are built only once. Every later call just starts a
        // new load on the same instance.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(fullAdid);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (onFullAdClickListner != null) {
                        onFullAdClickListner.onAdClose();
                    }
                    requestForAdMobInterstitial(fullAdid);
                }
            });
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void savePrefernce(boolean showAds) {
        SharedPreferences preferences = getSharedPreferences("DoodlePref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showAds", showAds);
        editor.commit();

    }

    public boolean getPrefernce() {
        SharedPreferences preferences = getSharedPreferences("DoodlePref", Context.MODE_PRIVATE);
        return preferences.getBoolean("showAds", false);
    }

    /**
     * Returns true whenever an interstitial was ready, whether or not it was shown. While ads are
     * ready, the showAds preference alternates. From the default false, the first call only fires
     * onAdClose and stores true. The next call stores false and shows the ad, and the pattern
     * repeats.
     */
    public boolean loadInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            if (getPrefernce()) {
                savePrefernce(false);
                interstitialAd.show();
            } else {
                if (onFullAdClickListner != null) {
                    onFullAdClickListner.onAdClose();
                }
                savePrefernce(true);
            }
            return true;
        } else if (interstitialAd == null || !interstitialAd.isLoaded()) {
            requestForAdMobInterstitial(fullAdid);
            if (onFullAdClickListner != null) {
                onFullAdClickListner.onAdClose();
            }
        }
        return false;
    }

    /**
     * Hashes Settings.Secure.ANDROID_ID with MD5 and returns it as 32 uppercase hex digits. Any
     * exception, including one from a null ID, yields an empty string.
     */
    public static final String getTestDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(deviceId.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into a value from 0 to 255, and the loop
                // pads it to two digits. For example, byte 0x0A gives a, then 0a, then 0A after
                // upper-casing.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString().toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            return "";
        }
    }

    public void loadAd(LinearLayout layout) {
        // A view can have only one parent, so the shared banner is detached from its previous
        // layout before being added. Otherwise addView would throw.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layout.addView(adView);
    }

    public void requestAd(AdsCallBack adsCallBackListner) {
        // Replaces any earlier listener. Loads are skipped while adView is null.
        this.adsCallBackListner = adsCallBackListner;
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public interface AdsCallBack {
        void checkAdLoaded(boolean adLoaded);
    }
}
