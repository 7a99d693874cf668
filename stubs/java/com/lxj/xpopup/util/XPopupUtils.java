// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: its screen size helper.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
