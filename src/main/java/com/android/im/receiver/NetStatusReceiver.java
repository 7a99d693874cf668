/*
 * Handles only connectivity-change broadcasts and calls ChatStateManager's checkConnect when an
 * active network is connected. A lost network does nothing here.
 */
package com.android.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.ChatStateManager;

/**
 * 网络变化: when the network comes back, the IM connection is checked and re-opened if it dropped.
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both leave info null, which skips
        // the check.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            ChatStateManager.getInstance().checkConnect();
        }
    }
}
