package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object key by key; flip ends the building and gives the object.
 */
public class JsonBuilder {

    private final JSONObject json = new JSONObject();

    /**
     * A null value leaves the key out.
     */
    public JsonBuilder append(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtil.e(e);
        }
        return this;
    }

    public JSONObject flip() {
        return json;
    }
}
