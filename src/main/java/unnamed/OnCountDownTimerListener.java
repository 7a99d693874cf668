package unnamed;

/**
 * The same listener as CountDownListener, under the name CountDownTimerHelper's callers use.
 */
public interface OnCountDownTimerListener extends CountDownListener {
}
