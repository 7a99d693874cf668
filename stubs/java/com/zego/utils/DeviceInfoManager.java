// Stands for the Zego video engine's device helper (com.zego.utils.DeviceInfoManager).
package com.zego.utils;

import android.content.Context;
import android.os.Build;

public class DeviceInfoManager {

    public static String getProductName() {
        return Build.MODEL;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
