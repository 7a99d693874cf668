/*
 * Shows a dialog whose content is the dialog_heart_warning layout, with a single tap target that
 * dismisses it.
 */
package com.quarovex.live.module.match.heart;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

/**
 * The rules of the live matches, shown before the first match. Its one button closes it.
 */
public class HeartWarningDialog extends BaseDialogFragment {

    public HeartWarningDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return HeartWarningDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_heart_warning;
    }

    @Override
    public void initView(View view) {
        // dismissAllowingStateLoss lets this tap close the dialog even after the host has saved
        // its state, where plain dismiss would throw.
        view.findViewById(R.id.text_i_know).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
