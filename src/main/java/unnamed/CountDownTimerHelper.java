package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread. After start, the listener gets onTick with the time left at
 * once and then every interval while at least one interval is left, and onFinish when the time is
 * up. stop and reset cancel a running countdown (onCancel); reset also clears the finished state.
 */
public class CountDownTimerHelper {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private long endTime;
    private boolean running;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                finished = true;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(left);
            }
            // The last wait is shorter when less than one interval is left.
            handler.postDelayed(this, Math.min(left, interval));
        }
    };

    public CountDownTimerHelper(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void setOnCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** Starts counting the full time; does nothing while already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        finished = false;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void reset() {
        stop();
        finished = false;
    }

    public boolean isFinish() {
        return finished;
    }
}
