package com.quarovex.live.module.moments.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogMomentSendCommentBinding;

/**
 * The comment input: a text field with the keyboard up and a send button. Send hands the trimmed
 * text to the comments callback, which posts it and dismisses the sheet; blank text is not sent.
 * Opened with showEmoji, a row of emoji above the field inserts the tapped one at the cursor.
 */
public class SendCommentDialog extends BaseBottomDialogFragment {

    private static final String[] EMOJIS = {"😀", "😂", "😍", "👍", "🔥", "🎉", "❤️"};

    private final boolean showEmoji;
    private CommentsCallback commentsCallback;

    public SendCommentDialog(String pageNode) {
        this(pageNode, false);
    }

    public SendCommentDialog(String pageNode, boolean showEmoji) {
        super(pageNode);
        this.showEmoji = showEmoji;
    }

    public void setCommentsCallback(CommentsCallback commentsCallback) {
        this.commentsCallback = commentsCallback;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_moment_send_comment;
    }

    @Override
    public void bindData() {
        DialogMomentSendCommentBinding binding = DialogMomentSendCommentBinding.bind(requireView());
        if (showEmoji) {
            binding.emojiLayout.setVisibility(View.VISIBLE);
            for (String emoji : EMOJIS) {
                TextView item = new TextView(requireContext());
                item.setText(emoji);
                item.setTextSize(22);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(v -> binding.etComment.getText()
                        .insert(Math.max(0, binding.etComment.getSelectionStart()), emoji));
                binding.emojiLayout.addView(item, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        binding.btnSend.setOnClickListener(v -> {
            String content = binding.etComment.getText().toString().trim();
            if (TextUtils.isEmpty(content) || commentsCallback == null) {
                return;
            }
            commentsCallback.onComment(content);
        });
        binding.etComment.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Told the text to post. */
    public interface CommentsCallback {
        void onComment(String content);
    }
}
