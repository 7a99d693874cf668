// Stand-in for Firebase Analytics (com.google.firebase.analytics): events and user properties go to logcat only, nothing leaves the process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private final Measurement measurement = new Measurement();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.d(TAG, "user id " + id);
    }

    /** The measurement back end, under the obfuscated name that the SDK's own helpers call. */
    public static Measurement a(FirebaseAnalytics analytics) {
        return analytics.measurement;
    }

    public static final class Measurement {
        private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

        /** The app instance id. */
        public String zzh() {
            return appInstanceId;
        }
    }
}
