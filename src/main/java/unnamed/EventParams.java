package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event properties that are set one by one, without a JSONException to handle.
 */
public class EventParams extends JSONObject {

    public EventParams set(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        return this;
    }
}
