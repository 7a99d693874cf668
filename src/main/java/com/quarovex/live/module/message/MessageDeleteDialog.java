/*
 * A bottom sheet that reports the user's choice to the listener held by the base class and then
 * closes itself, whichever button was pressed.
 */
package com.quarovex.live.module.message;

import android.view.View;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;

/**
 * Asks before the selected conversations are deleted: delete confirms, cancel cancels.
 */
public class MessageDeleteDialog extends BaseBottomDialogFragment {

    public MessageDeleteDialog(String pageNode) {
        super(pageNode);
    }

    public static MessageDeleteDialog create(String pageNode) {
        return new MessageDeleteDialog(pageNode);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_message_delete;
    }

    @Override
    public void bindData() {
        View root = getView();
        // Confirm and cancel each tell the listener first, if one is set, and then dismiss.
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved.
        root.findViewById(R.id.message_delete_confirm).setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            }
            dismissAllowingStateLoss();
        });
        root.findViewById(R.id.message_delete_cancel).setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.cancel();
            }
            dismissAllowingStateLoss();
        });
    }
}
