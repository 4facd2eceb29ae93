package com.alnonex.doodlephotoeditor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.alnonex.doodlephotoeditor.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    private int closes;

    @Test
    public void interstitialShowsOnEveryOtherCall() {
        Application app = (Application) AppHost.context();
        app.setAdCloseCallback(() -> closes++);
        AppHost.idle();
        // the first call with a loaded ad only reports a close and sets the flag
        assertTrue(app.loadInterstitial());
        assertEquals(1, closes);
        assertTrue(app.getPrefernce());
        // the second shows the ad; its close is reported when it is closed, and the next loads
        assertTrue(app.loadInterstitial());
        assertFalse(app.getPrefernce());
        assertEquals(1, closes);
        assertFalse(app.interstitialAd.isLoaded());
        // no ad loaded: a close is reported at once and another is requested
        assertFalse(app.loadInterstitial());
        assertEquals(2, closes);
        AppHost.idle();
        assertEquals(3, closes);
        assertTrue(app.interstitialAd.isLoaded());
    }

    @Test
    public void testDeviceIdIsTheUpperCaseMd5OfAndroidId() {
        Settings.Secure.putString(AppHost.context().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Application.getTestDeviceId(AppHost.context()));
    }
}
