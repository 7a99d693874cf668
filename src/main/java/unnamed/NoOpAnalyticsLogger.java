/*
 * Analytics logger used without Firebase Analytics: every event and its parameters are dropped,
 * and only a debug line is written.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoOpAnalyticsLogger implements AnalyticsLogger {

    @Override
    public void logEvent(@NonNull String event, @Nullable Bundle parameters) {
        CrashlyticsLogs.getLogger()
                .d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }

}
