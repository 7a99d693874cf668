/*
 * A dialog of three fixed lines saying the free translations are used up. Tapping the third passes
 * the dialog to the confirm listener held by the base class and then closes it.
 */
package com.quarovex.live.module.message;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogTranslateLimitBinding;

/**
 * Told when the free translations are used up: the third line leads to VIP through the confirm
 * listener.
 */
public class TranslateLimitDialog extends BaseDialogFragment {

    public TranslateLimitDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_translate_limit;
    }

    @Override
    public String getClassName() {
        return TranslateLimitDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view that already exists rather than inflating a second copy.
        DialogTranslateLimitBinding binding = DialogTranslateLimitBinding.bind(view);
        binding.firstText.setText(R.string.translate_limit_first);
        binding.secondText.setText(R.string.translate_limit_second);
        binding.thirdText.setText(R.string.translate_limit_third);
        // Only the third line is clickable, and it closes the dialog whether or not a listener is
        // set, using dismissAllowingStateLoss so this works after state is saved.
        binding.thirdText.setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });
    }
}
