// Stand-in for SafeDK's logger (com.safedk.android.utils.Logger), which its byte-code instrumentation calls: it writes to logcat only.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static int d(String message) {
        return Log.d("SafeDK", message);
    }
}
