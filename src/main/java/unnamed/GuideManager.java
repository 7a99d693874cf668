package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarovex.live.R;

/**
 * The first-use guides. A guide is named by its page and step (page 0 heartbeat, 1 hot, 2 cards,
 * 3 messages and chat) or, for a one-off guide, by a task number; each shows once and is then kept
 * as done. Paired guides run only while first guides are enabled. A guide is a bubble over the view
 * it explains; tapping it ends the guide and runs what the page asked for.
 */
public class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();
    private static final String STORE = "guide";

    private boolean firstGuideEnable = true;
    private PopupWindow showing;

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    private PrefStore store() {
        return PrefStoreFactory.getInstance(STORE);
    }

    public synchronized void setFirstGuideEnable(boolean enable) {
        firstGuideEnable = enable;
    }

    public synchronized boolean isGuideEnable(int page, int step) {
        return firstGuideEnable && !store().getBoolean(pageKey(page, step));
    }

    public boolean isSingleGuideEnable(int task) {
        return !store().getBoolean(taskKey(task));
    }

    public void completeTask(int task) {
        store().save(taskKey(task), true);
    }

    /** Marks the page's step as done, as when a page's guide was passed on or shown elsewhere. */
    public void guideDiscoverPage(int page, int step) {
        store().save(pageKey(page, step), true);
    }

    /** The card tab of the discover page (page 2, step 1). */
    public void guideCardOnDiscoverPage(View tab, Runnable onFinish) {
        showBubble(tab, tab.getContext().getString(R.string.guide_discover_card), () -> {
            guideDiscoverPage(2, 1);
            onFinish.run();
        });
    }

    /** The hot tab of the discover page (page 1, step 1). */
    public void guideFeatureOnDiscoverPage(View tab, Runnable onFinish) {
        showBubble(tab, tab.getContext().getString(R.string.guide_discover_feature), () -> {
            guideDiscoverPage(1, 1);
            onFinish.run();
        });
    }

    /** The chat's gift button (page 3, step 3); the bubble sits over the input menu. */
    public void guideIMPage1(View giftButton, View menu) {
        View anchor = giftButton != null ? giftButton : menu;
        if (anchor == null) {
            return;
        }
        showBubble(anchor, anchor.getContext().getString(R.string.guide_im_gift), () -> guideDiscoverPage(3, 3));
    }

    /** The heartbeat page's start (page 0, step 2); the bubble sits in the middle of the page. */
    public void guideHeartbeatPage2(Context context, Runnable onFinish) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        showBubble(activity.getWindow().getDecorView(), context.getString(R.string.guide_heartbeat_page), () -> {
            guideDiscoverPage(0, 2);
            onFinish.run();
        });
    }

    /** The swipe hint of the card page, which the card shows itself; the first tap on it ends it. */
    public void cardPageGuide(Runnable onFinish) {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null || activity.getWindow().getDecorView().getWindowToken() == null) {
            onFinish.run();
            return;
        }
        showBubble(activity.getWindow().getDecorView(), activity.getString(R.string.guide_card_page), onFinish);
    }

    private void showBubble(View anchor, CharSequence text, Runnable onFinish) {
        if (showing != null) {
            showing.dismiss();
        }
        Context context = anchor.getContext();
        TextView bubble = new TextView(context);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xCC182639);
        int padding = DensityUtil.dp2px(12.0F);
        bubble.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(bubble, -2, -2, false);
        popup.setOutsideTouchable(false);
        bubble.setOnClickListener(v -> {
            popup.dismiss();
            if (showing == popup) {
                showing = null;
            }
            onFinish.run();
        });
        if (anchor.getWindowToken() == null) {
            return;
        }
        showing = popup;
        if (anchor == anchor.getRootView()) {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static String pageKey(int page, int step) {
        return "guide_" + page + "_" + step;
    }

    private static String taskKey(int task) {
        return "guide_task_" + task;
    }
}
