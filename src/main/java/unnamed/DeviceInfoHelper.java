package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The id this install sends as its device id: made once, then kept in the app's preferences.
 */
public class DeviceInfoHelper {

    private static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    DeviceInfoHelper() {
    }

    public static DeviceInfoHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String uuid = prefs.getString("device_uuid", null);
        if (uuid == null) {
            uuid = AppUtil.generateUUID();
            prefs.edit().putString("device_uuid", uuid).apply();
        }
        return uuid;
    }
}
