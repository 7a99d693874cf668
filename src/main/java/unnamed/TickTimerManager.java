package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One app-wide countdown (the discount offer) that several screens show. Each screen registers
 * a listener under its own key, replacing the one it had there.
 */
public class TickTimerManager {

    public interface TickTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final TickTimerManager INSTANCE = new TickTimerManager();

    private final Map<String, TickTimerListener> listeners = new LinkedHashMap<>();
    private SimpleCountDownTimer timer;
    private boolean start;

    public static TickTimerManager get() {
        return INSTANCE;
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Starts the countdown over millis, replacing a running one.
     */
    public void initTimer(long millis) {
        if (timer != null) {
            timer.setOnCountDownTimerListener(null);
            timer.stop();
        }
        start = true;
        timer = new SimpleCountDownTimer(millis, 1000);
        timer.setOnCountDownTimerListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                for (TickTimerListener listener : listeners.values().toArray(new TickTimerListener[0])) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        timer.start();
    }

    /**
     * Ends the countdown early; listeners get onFinish as at the end.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.setOnCountDownTimerListener(null);
            timer.stop();
            timer = null;
        }
        if (start) {
            finish();
        }
    }

    public void registerTickTimer(String key, TickTimerListener listener) {
        listeners.put(key, listener);
    }

    public void unRegisterTickTimer(String key) {
        listeners.remove(key);
    }

    private void finish() {
        start = false;
        for (TickTimerListener listener : listeners.values().toArray(new TickTimerListener[0])) {
            listener.onFinish();
        }
    }
}
