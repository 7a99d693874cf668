// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events and errors go to logcat only, nothing leaves the process.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, "error " + error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, "error", error);
    }
}
