package unnamed;

/**
 * Counts down on the main thread: onTick right at start and then every interval with the time
 * left, onFinish at the end, onCancel when stopped before the end. CountDownTimerHelper under the
 * name the member and tick timers use.
 */
public class SimpleCountDownTimer extends CountDownTimerHelper {

    public SimpleCountDownTimer(long millisInFuture, long interval) {
        super(millisInFuture, interval);
    }
}
