/*
 * Each overload ends in show, which posts the toast through TaskExecutor.runOnUIThread, so it runs
 * at once when already on the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts on the main thread, from any thread.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        showShort(ContextHolder.getInstance().getContext(), msg);
    }

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // Only the application context is captured in the queued lambda, so no activity is held.
        Context appContext = context.getApplicationContext();
        TaskExecutor.runOnUIThread(() -> Toast.makeText(appContext, msg, duration).show());
    }
}
