package com.quarovex.live.module.match.videocall;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;

/**
 * Asks whether to accept the friend request of the user in the call. Accepting reaches the
 * confirm listener; either choice closes the dialog.
 */
public class FriendRequestDialog extends BaseDialogFragment {

    private String userName;

    public FriendRequestDialog(String pageNode) {
        super(pageNode);
        setTransparent(true);
    }

    /** The requester's name; set before the dialog shows. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getClassName() {
        return FriendRequestDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_friend_request;
    }

    @Override
    public void initView(View view) {
        TextView content = view.findViewById(R.id.text_content);
        content.setText(getString(R.string.friend_request_title, userName == null ? "" : userName));
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
