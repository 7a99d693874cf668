package unnamed;

/**
 * The countdown of a pushed offer; SimpleCountDownTimer under the name the push dialogs use.
 */
public class PushCountDownTimer extends SimpleCountDownTimer {

    public PushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
