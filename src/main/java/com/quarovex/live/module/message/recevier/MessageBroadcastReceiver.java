package com.quarovex.live.module.message.recevier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityTracker;
import unnamed.NotifyActionHandler;

/**
 * Receives the message, call and notice actions broadcast inside the app and lets the activity
 * on top handle them as a tap on their notification would. With no activity on top they are
 * dropped.
 */
public class MessageBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            NotifyActionHandler.handleNotifyAction(activity, intent);
        }
    }
}
