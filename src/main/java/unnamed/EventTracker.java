/*
 * Forwards a named event and its property map to AnalyticsManager as a JSONObject built from the
 * map; a null map is passed on as null.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Purchase and revenue events, with their value and currency.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, Map<String, Object> params) {
        AnalyticsManager.getInstance().sendEvent(eventName, params == null ? null : new JSONObject(params));
    }
}
