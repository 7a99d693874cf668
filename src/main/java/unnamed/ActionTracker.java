package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * The user's actions towards other users (say hi, video call, answers), reported as analytics
 * events with the other user's id.
 */
public class ActionTracker {

    private static final ActionTracker INSTANCE = new ActionTracker();

    public static ActionTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String action) {
        AnalyticsManager.getInstance().sendEvent(action);
    }

    public void sendEvent(String action, long targetUid) {
        sendEvent(action, targetUid, null);
    }

    public void sendEvent(String action, long targetUid, Map<String, String> extras) {
        JSONObject params = extras == null ? new JSONObject() : new JSONObject(extras);
        try {
            params.put("to_uid", String.valueOf(targetUid));
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        AnalyticsManager.getInstance().sendEvent(action, params);
    }
}
