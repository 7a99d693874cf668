/*
 * Shows the adult-only notice as a plain content layout and gives its OK button a listener that
 * closes the dialog, allowing state loss.
 */
package com.quarovex.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

/**
 * Tells the user that the app is for adults only; OK closes it.
 */
public class ForbiddenDialog extends BaseDialogFragment {

    public ForbiddenDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return ForbiddenDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_forbidden;
    }

    @Override
    public void initListener() {
        super.initListener();
        // requireView throws if the view has not been created yet, so this must run after the
        // layout is inflated.
        requireView().findViewById(R.id.ok_button).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
