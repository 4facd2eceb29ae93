// Stand-in for the Google Mobile Ads SDK, written for this project: no network, ads load blank.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        // Nothing to set up.
    }
}
