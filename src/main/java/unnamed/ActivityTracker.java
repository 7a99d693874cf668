package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities. The Application registers the one instance with
 * registerActivityLifecycleCallbacks. The app is in the foreground while at least one activity is
 * started; the top activity is the live one resumed last. Observers hear ON_START when the app
 * comes to the foreground and ON_STOP when it goes to the background.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks, LifecycleSource {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /** Live activities in the order they were last resumed, the top one last. */
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private final List<LifecycleListener> listeners = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized boolean isAppForeground() {
        return startedCount > 0;
    }

    /** Finishes every live activity; each leaves the list as it is destroyed. */
    public void finishAllActivity() {
        List<Activity> live;
        synchronized (this) {
            live = new ArrayList<>(activities);
        }
        for (Activity activity : live) {
            activity.finish();
        }
    }

    @Override
    public void observe(LifecycleListener listener) {
        synchronized (LOCK) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeObserver(LifecycleListener listener) {
        synchronized (LOCK) {
            listeners.remove(listener);
        }
    }

    private void dispatch(Lifecycle.Event event) {
        List<LifecycleListener> live;
        synchronized (LOCK) {
            live = new ArrayList<>(listeners);
        }
        for (LifecycleListener listener : live) {
            listener.onChanged(event);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            if (startedCount++ > 0) {
                return;
            }
        }
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            if (--startedCount > 0) {
                return;
            }
        }
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
