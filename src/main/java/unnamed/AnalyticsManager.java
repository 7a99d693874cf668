/*
 * Sends analytics events and user properties to Firebase Analytics using the application context.
 * Super properties and the signed-in account id live on the singleton under its lock and are
 * copied into each event. A device id made once and kept in the "analytics" preferences is added
 * to every event. putAll turns JSON values into typed Bundle entries for both super and event
 * properties. checkSendAfProperty records in the same preferences that the attribution went out,
 * so it is set on the user only once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's event analytics. Every event carries the super properties and the signed-in account
 * and goes to the analytics back end; user properties are set on the user.
 */
public class AnalyticsManager {

    public static final String TAG = "AnalyticsManager";
    public static final String LOG_TAG = TAG;

    private static final String PREFS = "analytics";

    /**
     * Made lazily under the class lock by getInstance.
     */
    private static AnalyticsManager instance;

    /**
     * Guarded by this object's lock; setSuperProperties writes it and sendEvent reads it under the
     * same lock.
     */
    private final JSONObject superProperties = new JSONObject();
    /**
     * Null until login; while it is null, events carry no account_id.
     */
    private String accountId;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** The application context: events are sent before any screen hands a context over. */
    private static Context context() {
        return ContextHolder.getInstance().getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One id per install, made on first use. */
    public synchronized String getDeviceId() {
        // The id is read from the preferences first, so later calls and later launches return the
        // stored id until the app's data is cleared.
        String deviceId = prefs().getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes in the background; the returned id is the one just made, even before
            // the write lands.
            prefs().edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
        FirebaseAnalytics.getInstance(context()).setUserId(accountId);
    }

    /** Merged into every later event; a key set again replaces its value. */
    public synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // opt copies the value as it is, so a JSONObject.NULL value is stored too and then
                // dropped by putAll when events are built.
                superProperties.put(key, properties.opt(key));
            } catch (JSONException e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    public void userSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context());
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value becomes a string through optString, so a number 5 is set as "5".
            analytics.setUserProperty(key, properties.optString(key));
        }
    }

    /**
     * The install attribution is set on the user once; later calls with the same install are
     * dropped.
     */
    public void checkSendAfProperty(Map<String, String> attribution) {
        // An empty or null map, or the stored sent flag, ends the call, so only the first complete
        // attribution is ever set.
        if (attribution == null || attribution.isEmpty() || prefs().getBoolean("af_property_sent", false)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : attribution.entrySet()) {
                // Each key gets the "af_" prefix, so "media_source" becomes the user property
                // "af_media_source".
                properties.put("af_" + entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
            // On a JSON failure the flag is not stored, so a later call tries again.
            return;
        }
        userSet(properties);
        // The flag is stored only after the properties have been set on the user.
        prefs().edit().putBoolean("af_property_sent", true).apply();
    }

    public void sendEvent(String eventName) {
        sendEvent(eventName, (JSONObject) null);
    }

    public void sendEvent(String eventName, ParamBuilder params) {
        sendEvent(eventName, params == null ? null : new JSONObject(params.build()));
    }

    public void sendEvent(String eventName, JSONObject properties) {
        Bundle bundle = new Bundle();
        // Super properties and the account id are copied together under the lock, so a concurrent
        // login or setSuperProperties shows up either wholly or not at all in this event.
        synchronized (this) {
            putAll(bundle, superProperties);
            if (accountId != null) {
                bundle.putString("account_id", accountId);
            }
        }
        bundle.putString("device_id", getDeviceId());
        // Entries go in the order super properties, account_id, device_id, then event properties;
        // a later put on the same key wins, so an event property named like a super property
        // overrides it.
        putAll(bundle, properties);
        LogUtil.d(TAG, eventName + " " + bundle);
        FirebaseAnalytics.getInstance(context()).logEvent(eventName, bundle);
    }

    private static void putAll(Bundle bundle, JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = properties.opt(key);
            // Integral numbers such as Integer or Long go in as long, Double and Float as double,
            // and anything else as its string. For example 3 becomes long 3, 1.5 becomes double
            // 1.5 and true becomes "true"; null and JSONObject.NULL are skipped.
            if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value != null && value != JSONObject.NULL) {
                bundle.putString(key, String.valueOf(value));
            }
        }
    }
}
