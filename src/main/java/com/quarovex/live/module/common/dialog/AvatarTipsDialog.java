package com.quarovex.live.module.common.dialog;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogAvatarTipsBinding;

/**
 * Says what makes a good avatar before the photo picker opens; the upload button closes the sheet
 * and tells the listener.
 */
public class AvatarTipsDialog extends BaseBottomDialogFragment {

    private AvatarTipsListener mListener;

    public AvatarTipsDialog(String pageNode) {
        super(pageNode);
    }

    public interface AvatarTipsListener {
        void onUpload();
    }

    public void setAvatarTipsListener(AvatarTipsListener listener) {
        mListener = listener;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_avatar_tips;
    }

    @Override
    public void bindData() {
        DialogAvatarTipsBinding binding = DialogAvatarTipsBinding.bind(requireView());
        binding.uploadButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onUpload();
            }
        });
    }
}
