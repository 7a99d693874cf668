package com.quarovex.live.module.moments.dialog;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogMomentDeleteBinding;

/**
 * Asks whether to delete: the message, a delete and a cancel button. The buttons only tell the
 * dialog action listener (confirm, cancel); the listener dismisses the sheet. Without a listener
 * either button just dismisses it.
 */
public class DeleteDialog extends BaseBottomDialogFragment {

    private final String message;

    public DeleteDialog(String pageNode, String message) {
        super(pageNode);
        this.message = message;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_moment_delete;
    }

    @Override
    public void bindData() {
        DialogMomentDeleteBinding binding = DialogMomentDeleteBinding.bind(requireView());
        binding.tvMessage.setText(message);
        binding.btnDelete.setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            } else {
                dismissAllowingStateLoss();
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.cancel();
            } else {
                dismissAllowingStateLoss();
            }
        });
    }
}
