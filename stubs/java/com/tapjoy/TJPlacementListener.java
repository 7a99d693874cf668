// Stand-in for Tapjoy's placement listener (com.tapjoy:tapjoy-android-sdk).
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
