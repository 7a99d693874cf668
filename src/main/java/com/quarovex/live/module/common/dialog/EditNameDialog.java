package com.quarovex.live.module.common.dialog;

import android.os.Bundle;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogEditNameBinding;

/**
 * Asks for the user's name, starting from the one under "key" in the arguments. Confirm hands the
 * trimmed text, which may be empty, to the listener and closes the sheet.
 */
public class EditNameDialog extends BaseBottomDialogFragment {

    private NameListener mListener;

    public EditNameDialog(String pageNode) {
        super(pageNode);
    }

    public interface NameListener {
        void getSelectedName(String data);
    }

    public void setListener(NameListener listener) {
        mListener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomInputDialogTheme;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public void bindData() {
        DialogEditNameBinding binding = DialogEditNameBinding.bind(requireView());
        Bundle args = getArguments();
        if (args != null && args.getString("key") != null) {
            binding.nameInput.setText(args.getString("key"));
            binding.nameInput.setSelection(binding.nameInput.length());
        }
        binding.confirmButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.getSelectedName(binding.nameInput.getText().toString().trim());
            }
            dismissAllowingStateLoss();
        });
    }
}
