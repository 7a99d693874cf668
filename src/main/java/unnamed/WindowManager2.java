package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the app's pop-up dialogs so that one shows at a time, highest priority first. A window
 * set to show the next one does so when it closes; others leave that to continueShow. While
 * disabled (an ad on screen) nothing new shows and windows wait in the queue.
 */
public class WindowManager2 {

    private static final WindowManager2 INSTANCE = new WindowManager2();

    private final List<DialogWindow> queue = new ArrayList<>();
    private DialogWindow showing;
    private boolean enable = true;

    public static WindowManager2 getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean hasShowingWindow() {
        return showing != null;
    }

    /**
     * Queues the window without showing anything.
     */
    public void addWindow(DialogWindow window) {
        int i = 0;
        while (i < queue.size() && queue.get(i).getPriority() >= window.getPriority()) {
            i++;
        }
        queue.add(i, window);
    }

    /**
     * Queues the window, then shows the first one in the queue if nothing is showing. A window set
     * to force shows at once, over what is showing.
     */
    public void showWindow(Activity activity, FragmentManager fm, DialogWindow window) {
        if (window.isForceShow() && enable) {
            show(activity, fm, window);
            return;
        }
        addWindow(window);
        if (showing == null) {
            continueShow(activity, fm);
        }
    }

    /**
     * Shows this window now, taking it out of the queue.
     */
    public void showTarget(Activity activity, FragmentManager fm, DialogWindow window) {
        queue.remove(window);
        show(activity, fm, window);
    }

    /**
     * Takes every queued window of that name out of the queue.
     */
    public void disableWindow(String windowName) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (windowName != null && windowName.equals(queue.get(i).getWindowName())) {
                queue.remove(i);
            }
        }
    }

    /**
     * The current window is done with; shows the next one that can show.
     */
    public void continueShow(Activity activity, FragmentManager fm) {
        showing = null;
        if (!enable || activity == null || activity.isFinishing() || fm.isStateSaved()) {
            return;
        }
        while (!queue.isEmpty()) {
            DialogWindow next = queue.remove(0);
            if (next.isCanShow()) {
                show(activity, fm, next);
                return;
            }
        }
    }

    private void show(Activity activity, FragmentManager fm, DialogWindow window) {
        if (activity == null || activity.isFinishing() || fm.isStateSaved()) {
            return;
        }
        showing = window;
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment f) {
                if (f != window.getWindow()) {
                    return;
                }
                manager.unregisterFragmentLifecycleCallbacks(this);
                if (showing == window) {
                    if (window.isAutoShowNext()) {
                        continueShow(activity, manager);
                    } else {
                        showing = null;
                    }
                }
            }
        }, false);
        window.getWindow().show(fm, window.getWindowName());
    }
}
