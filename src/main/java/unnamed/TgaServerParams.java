package unnamed;

import com.module.common.analytics.tga.VideoCallExposureParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics properties that travel with a call request, so the server reports the call with the
 * caller's country, app, VIP state and the card it came from.
 */
public class TgaServerParams extends JSONObject {

    public TgaServerParams(String cc, String pkg, String ver, String phoneIsVip, String phoneIsPassword,
                           VideoCallExposureParams exposureParams) {
        try {
            put("cc", cc);
            put("pkg", pkg);
            put("ver", ver);
            put("phone_is_vip", phoneIsVip);
            put("phone_is_password", phoneIsPassword);
            if (exposureParams instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) exposureParams).entrySet()) {
                    put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }
}
