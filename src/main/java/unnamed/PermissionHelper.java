package unnamed;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The permissions a video match needs.
 */
public class PermissionHelper {

    /**
     * Asks for the camera and microphone where not yet granted; the caller checks again before
     * matching.
     */
    public static void checkPermission(Activity activity) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((List<String> permissions, boolean all) -> LogUtil.d("match permissions granted: " + permissions));
    }
}
