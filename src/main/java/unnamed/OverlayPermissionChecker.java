/*
 * Puts the system's draw-over-other-apps check behind one shared instance, so callers ask this
 * object instead of Settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps.
 */
public class OverlayPermissionChecker {

    private static final OverlayPermissionChecker INSTANCE = new OverlayPermissionChecker();

    public static OverlayPermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
