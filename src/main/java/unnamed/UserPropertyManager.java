package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sets the user properties the server asks for on the push and analytics back end, so pushes can
 * target those user groups.
 */
public class UserPropertyManager {

    private static final UserPropertyManager INSTANCE = new UserPropertyManager();

    public static UserPropertyManager getInstance() {
        return INSTANCE;
    }

    public void updateUserPropertys(Map<String, Object> properties) {
        if (properties == null) {
            return;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ContextHolder.getInstance().getContext());
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            // Numbers arrive from JSON as doubles; whole ones are set without ".0".
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                value = ((Double) value).longValue();
            }
            analytics.setUserProperty(entry.getKey(), value == null ? null : String.valueOf(value));
        }
    }
}
