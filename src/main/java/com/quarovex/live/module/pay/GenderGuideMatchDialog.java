/*
 * Shows the default guide layout with a close button and a confirm button. Confirm posts
 * token_show_gender_dialog on EventBus2 and dismisses, and the next step is left to the receiver
 * of that token; close dismisses without posting. The opener's show listener is kept in a field
 * and attached in onCreateDialog.
 */
package com.quarovex.live.module.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogGenderGuideMatchBinding;

import unnamed.EventBus2;

/**
 * The gender match guide on the random match page (the default variant of the A/B test): choosing a gender
 * opens the gender filter.
 */
public class GenderGuideMatchDialog extends BaseDialogBindingFragment<DialogGenderGuideMatchBinding> {

    private DialogInterface.OnShowListener mOnShowListener;

    public GenderGuideMatchDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Call this before show: the listener is read only when onCreateDialog builds the dialog, so a
     * later call does not reach the dialog already built.
     */
    public void setOnDialogShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
    }

    @Override
    public String getClassName() {
        return GenderGuideMatchDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gender_guide_match;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A null field means no show listener is set on the dialog.
        if (mOnShowListener != null) {
            dialog.setOnShowListener(mOnShowListener);
        }
        return dialog;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.tvConfirm.setOnClickListener(v -> {
            // Posting comes first and dismissal second, so the request for the gender filter is
            // sent before the guide disappears.
            EventBus2.getDefault().sendNoMsg("token_show_gender_dialog");
            dismissDialog();
        });
    }
}
