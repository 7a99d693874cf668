/*
 * Asks the user to turn on push notifications. create builds a dialog that cannot be cancelled,
 * and onViewCreated wires close and confirm, logs a show event and records with the limit manager
 * that the dialog has been shown. Confirm calls the confirm listener and then opens the push
 * settings from the host activity, or from the tracker's top activity when the fragment has none.
 * Each button sends a click event with its own action value before dismissing.
 */
package com.quarovex.live.module.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AdLimitManager;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.NotificationPermission;
import unnamed.ScreenUtils;

public class NotifyGuideDialog extends BaseDialogFragment {

    public NotifyGuideDialog(String tag) {
        super(tag);
    }

    public static NotifyGuideDialog create(String tag) {
        NotifyGuideDialog dialog = new NotifyGuideDialog(tag);
        dialog.setAnimStyle(R.style.DialogAnima_Common);
        // Width is 82% of the screen width, truncated: a 1080-pixel screen gives 885.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        // Neither back nor an outside touch closes it, so the user leaves through the two buttons.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_notify_guide;
    }

    @Override
    public String getClassName() {
        return NotifyGuideDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each analytics call has its own try, so a JSON or sending failure is only logged and
        // never stops the dismiss that follows. Close reports action 0 and confirm reports action
        // 1.
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "1");
                jsonObject.put("action", "0");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            // 关闭
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // 确认,打开推送设置
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            try {
                // When the fragment is detached getActivity is null, so the tracker's top activity
                // is tried; with neither, settings are not opened but the dialog still dismisses.
                Activity activity = getActivity();
                if (activity == null) {
                    activity = ActivityTracker.getInstance().getTopActivity();
                }
                if (activity != null) {
                    NotificationPermission.openPush(activity);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "1");
                jsonObject.put("action", "1");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            dismissAllowingStateLoss();
        });
        // The show event carries only the type and no action.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "1");
            AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_show", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }

        // 彈窗展示了一次就不用再次展示了
        AdLimitManager.get().disableConversationNotifyDialog();
    }
}
