/*
 * Looks the package up in the package manager; NameNotFoundException means it is absent, so the
 * method returns false.
 */
package unnamed;

import android.content.pm.PackageManager;

/**
 * Checks for other apps on the device.
 */
public class ApkUtils {

    public static boolean isApkInstalled(String packageName) {
        try {
            ContextHolder.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
