package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Times the "BOOT_APP" offer scene: given the minutes of app use at which an offer may show, it
 * reports each one in turn once the app has run that long since initTimer. After a report the
 * next time waits until pollNextScene, so one offer is handled at a time, and no more than
 * maxTimes reports are made.
 */
public class SceneTimer {

    public interface OnSceneTriggeredListener {
        void onSceneTriggered(String scene, int liveTime);
    }

    private static final SceneTimer INSTANCE = new SceneTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> pending = new ArrayList<>();
    private OnSceneTriggeredListener listener;
    private long startTime;
    private int triggersLeft;
    private Runnable scheduled;

    public static SceneTimer get() {
        return INSTANCE;
    }

    /**
     * Restarts the timer from now with the given minutes, earliest first.
     */
    public void initTimer(int maxTimes, List<Integer> liveTimes) {
        stopTimer();
        startTime = SystemClock.elapsedRealtime();
        triggersLeft = maxTimes;
        if (liveTimes != null) {
            pending.addAll(liveTimes);
            Collections.sort(pending);
        }
        scheduleNext();
    }

    public void setOnSceneTriggeredListener(OnSceneTriggeredListener listener) {
        this.listener = listener;
    }

    /**
     * The last reported scene is done with; the next time may be reported.
     */
    public void pollNextScene() {
        if (scheduled == null) {
            scheduleNext();
        }
    }

    public void stopTimer() {
        if (scheduled != null) {
            handler.removeCallbacks(scheduled);
            scheduled = null;
        }
        pending.clear();
    }

    private void scheduleNext() {
        if (pending.isEmpty() || triggersLeft <= 0) {
            return;
        }
        int liveTime = pending.remove(0);
        scheduled = () -> {
            scheduled = null;
            triggersLeft--;
            if (listener != null) {
                listener.onSceneTriggered("BOOT_APP", liveTime);
            }
        };
        long due = startTime + liveTime * 60_000L - SystemClock.elapsedRealtime();
        handler.postDelayed(scheduled, Math.max(due, 0));
    }
}
