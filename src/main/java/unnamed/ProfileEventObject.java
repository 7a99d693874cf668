package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common properties of the profile events: where the profile was opened from and how the
 * user relates to its owner.
 */
public class ProfileEventObject extends JSONObject {

    public ProfileEventObject(String from, String friendStatus) {
        try {
            put("from", from);
            put("friend_status", friendStatus);
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }
}
