package unnamed;

/**
 * Hears a countdown: each tick with the time left, its end, and its cancelling.
 */
public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
