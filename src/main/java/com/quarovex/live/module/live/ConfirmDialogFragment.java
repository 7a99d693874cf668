/*
 * A confirm dialog on a transparent window sized to a share of the screen width. create puts the
 * title and content into the arguments. initView reads them back into the views and wires both
 * buttons: confirm calls dialogConfirmListener before it dismisses, and cancel only dismisses.
 */
package com.quarovex.live.module.live;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

import unnamed.ScreenUtils;

/**
 * Asks the user to confirm an action on a live call. Confirm tells the confirm listener and
 * closes; cancel only closes.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    public ConfirmDialogFragment(String pageNode) {
        super(pageNode);
        // The width is computed once, when the dialog is built. For example, on a 1080 px wide
        // screen, 1080 × 0.82 = 885.6, which the cast truncates to 885.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        setTransparent(true);
    }

    public static ConfirmDialogFragment create(String pageNode, String title, String content) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(pageNode);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        // The text travels in the arguments, which the fragment keeps, and initView reads it from
        // there.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getClassName() {
        return ConfirmDialogFragment.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_live_confirm;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        // With no arguments, the title and content views keep the layout's own text.
        if (args != null) {
            ((TextView) view.findViewById(R.id.text_title)).setText(args.getString("title"));
            ((TextView) view.findViewById(R.id.text_content)).setText(args.getString("content"));
        }
        view.findViewById(R.id.text_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.text_confirm).setOnClickListener(v -> {
            // The listener is optional; when it is null, confirm acts like cancel.
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
        });
    }
}
