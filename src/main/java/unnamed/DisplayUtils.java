package unnamed;

import android.app.Activity;

/**
 * AppScreenUtil under the name the moments popup uses.
 */
public class DisplayUtils {

    public static int getAppHeight(Activity activity) {
        return AppScreenUtil.getAppHeight(activity);
    }
}
