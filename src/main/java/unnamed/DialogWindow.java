package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog waiting its turn in WindowManager2's queue: the higher priority goes first. canShow
 * false keeps it from showing, forceShow lets it show over another window, and autoShowNext lets
 * the queue show the next window when this one is dismissed. The name identifies it in the queue.
 */
public class DialogWindow {

    private final int priority;
    private final DialogFragment window;
    private final boolean autoShowNext;
    private final boolean canShow;
    private final boolean forceShow;
    private final String windowName;

    private DialogWindow(Builder builder) {
        priority = builder.priority;
        window = builder.window;
        autoShowNext = builder.autoShowNext;
        canShow = builder.canShow;
        forceShow = builder.forceShow;
        windowName = builder.windowName;
    }

    public int getPriority() {
        return priority;
    }

    public DialogFragment getWindow() {
        return window;
    }

    public boolean isAutoShowNext() {
        return autoShowNext;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public String getWindowName() {
        return windowName;
    }

    public static class Builder {
        private int priority;
        private DialogFragment window;
        private boolean autoShowNext;
        private boolean canShow;
        private boolean forceShow;
        private String windowName;

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder window(DialogFragment window) {
            this.window = window;
            return this;
        }

        public Builder setAutoShowNext(boolean autoShowNext) {
            this.autoShowNext = autoShowNext;
            return this;
        }

        public Builder setCanShow(boolean canShow) {
            this.canShow = canShow;
            return this;
        }

        public Builder forceShow(boolean forceShow) {
            this.forceShow = forceShow;
            return this;
        }

        public Builder setWindowName(String windowName) {
            this.windowName = windowName;
            return this;
        }

        public DialogWindow build() {
            return new DialogWindow(this);
        }
    }
}
