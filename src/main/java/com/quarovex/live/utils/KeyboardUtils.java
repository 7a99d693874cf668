package com.quarovex.live.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Soft keyboard helpers. A window's soft input listener is kept as a tag on its content view.
 */
public class KeyboardUtils {
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    public static void unregisterSoftInputChangedListener(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }
}
