package unnamed;

import android.content.Context;

/**
 * Facts about the installed app package.
 */
public class PackageUtils {

    /**
     * "" when there is no context yet.
     */
    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
