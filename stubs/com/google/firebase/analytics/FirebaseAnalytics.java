// Stand-in for Firebase Analytics, written for this project: events are written to the log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps one shared instance and ignores the context; logEvent writes the name and key=value
 * parameters as one info log line, where Firebase would upload them.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    public static final class Param {

        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    public static final class Event {

        public static final String SELECT_CONTENT = "select_content";

        private Event() {
        }
    }
}
