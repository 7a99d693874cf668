package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.UUID;

/**
 * Facts about the installed app, and fresh ids.
 */
public class AppUtil {

    private static final AppUtil INSTANCE = new AppUtil();

    public static AppUtil getInstance() {
        return INSTANCE;
    }

    /** The installed version code; 0 if the package manager does not know this app. */
    public long getVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
            return 0;
        }
    }

    /** A new random id, different on every call. */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
