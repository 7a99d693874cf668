/*
 * Callable holding a FirebaseAnalytics instance; call passes it through the library's static
 * accessor and returns that result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsIdCallable implements Callable {

    public final FirebaseAnalytics analytics;

    @Override
    @Nullable
    public final Object call() throws Exception {
        return FirebaseAnalytics.a(analytics).zzh();
    }

    public AnalyticsIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

}
