// Stand-in for Firebase Crashlytics' AnalyticsEventLogger: where Crashlytics hands its analytics events.
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String event, Bundle parameters);
}
