// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk): it connects at once, and no placement ever has content.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected;

    /**
     * sdkKey and flags are ignored; Tapjoy's connect contacts its servers and can report
     * onConnectFailure.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            if (listener != null) {
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Ignored here, as is setUserID.
     */
    public static void setActivity(Activity activity) {
    }

    public static void setUserID(String id) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
