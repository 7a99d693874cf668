/*
 * Shows a fixed-width prompt with close and confirm buttons. Confirm hands the dialog to the
 * DialogConfirmListener, if one is set, and then dismisses it, while close only dismisses.
 */
package com.quarovex.live.module.shop.charge;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogGiftSendPurchaseLimitBinding;

import unnamed.ScreenUtils;

/**
 * Tells a user who may not send gifts yet that a recharge unlocks them. Recharge tells the
 * DialogConfirmListener, which opens the shop.
 */
public class GiftSendPurchaseLimitDialog extends BaseDialogBindingFragment<DialogGiftSendPurchaseLimitBinding> {

    public GiftSendPurchaseLimitDialog(String pageNode) {
        super(pageNode);
    }

    public static GiftSendPurchaseLimitDialog create(String pageNode) {
        GiftSendPurchaseLimitDialog dialog = new GiftSendPurchaseLimitDialog(pageNode);
        // Width is 82% of the screen width, cut down to a whole pixel, e.g. 1080 px gives 885.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        return dialog;
    }

    @Override
    public String getClassName() {
        return GiftSendPurchaseLimitDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gift_send_purchase_limit;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.tvConfirm.setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                // The listener runs before dismissDialog, so it still gets a showing dialog; with
                // no listener the tap just closes.
                dialogConfirmListener.onConfirm(this);
            }
            dismissDialog();
        });
    }
}
