/*
 * Contract for the IM status panel: a View to host, auth and connection status text, and log
 * printing inherited from ImPrinter.
 */
package com.quarovex.live.data.im;

import android.view.View;

import unnamed.ImPrinter;

public interface IMStatusViewManagerInterface extends ImPrinter {
    View getView();

    void setAuthStatus(String content);

    void setConnectStatus(String content);

    @Override
    void print(int level, String tag, String msg);
}
