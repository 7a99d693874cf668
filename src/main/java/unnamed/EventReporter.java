/*
 * Sends a named event with no properties both to AnalyticsManager and to MobclickAgent, one shared
 * instance serving every caller.
 */
package unnamed;

import com.umeng.analytics.MobclickAgent;

/**
 * Plain counted events, sent to both analytics back ends.
 */
public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName) {
        AnalyticsManager.getInstance().sendEvent(eventName);
        // MobclickAgent needs a context, taken from ContextHolder.
        MobclickAgent.onEvent(ContextHolder.getInstance().getContext(), eventName);
    }
}
