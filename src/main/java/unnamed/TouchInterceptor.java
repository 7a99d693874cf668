package unnamed;

/**
 * Lets a live screen swallow taps on its content while a flow it waits on runs: while enabled,
 * interceptTouchEvent answers true.
 */
public class TouchInterceptor {

    private boolean interceptEnabled;

    public void setInterceptEnabled(boolean enable) {
        interceptEnabled = enable;
    }

    public boolean interceptTouchEvent() {
        return interceptEnabled;
    }
}
