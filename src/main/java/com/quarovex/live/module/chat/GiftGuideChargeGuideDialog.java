/*
 * Shows a fixed guide dialog with two buttons. Cancel only dismisses; confirm first notifies the
 * base dialog's confirm listener, if one is set, and then dismisses.
 */
package com.quarovex.live.module.chat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

public class GiftGuideChargeGuideDialog extends BaseDialogFragment {

    public GiftGuideChargeGuideDialog(String tag) {
        super(tag);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gift_guide_charge_guide;
    }

    @Override
    public String getClassName() {
        return GiftGuideChargeGuideDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // 关闭
            dismissAllowingStateLoss();
        });

        // The listener runs before dismissal, so it receives the dialog while it is still showing;
        // with no listener, confirm acts like cancel.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // 确认
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });
    }
}
