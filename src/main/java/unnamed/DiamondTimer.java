package unnamed;

/**
 * The free diamond window: counts down the time until free diamonds can be claimed again. It is
 * started while it runs only by initTimer, which restarts it.
 */
public class DiamondTimer {

    private static final DiamondTimer INSTANCE = new DiamondTimer();

    private CountDownTimerHelper timer;

    public static DiamondTimer get() {
        return INSTANCE;
    }

    /** Counts down millis from now, dropping a countdown that was running; nothing runs for 0 or less. */
    public synchronized void initTimer(long millis) {
        if (timer != null) {
            timer.setOnCountDownTimerListener(null);
            timer.stop();
            timer = null;
        }
        if (millis <= 0) {
            return;
        }
        CountDownTimerHelper helper = new CountDownTimerHelper(millis, 1000L);
        helper.setOnCountDownTimerListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                synchronized (DiamondTimer.this) {
                    if (timer == helper) {
                        timer = null;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        timer = helper;
        helper.start();
    }

    public synchronized boolean isStart() {
        return timer != null;
    }
}
