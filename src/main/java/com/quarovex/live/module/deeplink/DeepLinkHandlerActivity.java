package com.quarovex.live.module.deeplink;

import android.app.Activity;
import android.os.Bundle;

import unnamed.NotifyActionHandler;

/**
 * Opened by a tap on a notification: hands its action to NotifyActionHandler, which opens the
 * screen the action names, and closes.
 */
public class DeepLinkHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyActionHandler.handleNotifyAction(this, getIntent());
        finish();
    }
}
