// Stand-in for Firebase Crashlytics' Logger: its debug lines go to logcat under the tag FirebaseCrashlytics.
package unnamed;

import android.util.Log;

public class CrashlyticsLogs {
    private static final CrashlyticsLogs LOGGER = new CrashlyticsLogs();

    public static CrashlyticsLogs getLogger() {
        return LOGGER;
    }

    public void d(String text) {
        Log.d("FirebaseCrashlytics", text);
    }
}
