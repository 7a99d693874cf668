// Stand-in for Tapjoy's placement (com.tapjoy:tapjoy-android-sdk): every content request answers no fill.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRequestFailure(this, new TJError(204, "No content available"));
            }
        });
    }

    public boolean isContentReady() {
        return false;
    }

    public boolean isContentAvailable() {
        return false;
    }

    /**
     * Does nothing here; Tapjoy's shows ready content and calls onContentShow.
     */
    public void showContent() {
    }
}
