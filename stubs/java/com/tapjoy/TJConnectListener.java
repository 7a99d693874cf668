// Stand-in for Tapjoy's connect listener (com.tapjoy:tapjoy-android-sdk).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
