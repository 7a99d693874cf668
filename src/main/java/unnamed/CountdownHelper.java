package unnamed;

/**
 * Counts whole seconds down to zero: onProgress with the seconds left on each second, then
 * onFinish.
 */
public class CountdownHelper {

    public interface Callback {
        void onProgress(int time);

        void onFinish();
    }

    private final CountDownTimerHelper timer;
    private Callback listener;

    public CountdownHelper(int seconds) {
        timer = new CountDownTimerHelper(seconds * 1000L, 1000L);
        timer.setOnCountDownTimerListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // Rounded up, so 2.4 s left shows 3.
                    listener.onProgress((int) ((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    /** Drops the callback, so a countdown that runs on calls nobody. */
    public void release() {
        listener = null;
    }
}
