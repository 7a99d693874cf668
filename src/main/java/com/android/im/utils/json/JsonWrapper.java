package com.android.im.utils.json;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of a JSON object text, such as a message's extension data. A text that does
 * not parse reads as an empty object; a missing key gives null, 0 or false.
 */
public class JsonWrapper {

    private final JSONObject json;

    public JsonWrapper(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    /**
     * The value as text: null when the key is missing or its value is JSON null.
     */
    public String get(String key) {
        if (json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /**
     * Like get, with %XX escapes decoded, for values written percent-encoded (file names and
     * paths). A value without escapes comes back unchanged; '+' stays '+'.
     */
    public String getDecodedString(String key) {
        String value = get(key);
        return value == null ? null : Uri.decode(value);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public long getLong(String key) {
        return json.optLong(key);
    }

    public double getDouble(String key) {
        return json.optDouble(key, 0);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }
}
