package unnamed;

import android.util.Log;

/**
 * Logging for the whole app. A message may be any object; a Throwable is logged with its stack
 * trace.
 */
public class LogUtil {

    private static final String TAG = "VideoChat";

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs that an error was caught here, with the stack of the caller.
     */
    public static void e() {
        Log.e(TAG, "error", new Throwable());
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
