package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;

/**
 * A forced question: the answers are given in the question popup, so the row shows the question
 * with a switch between its text and its translation. The first tap asks for the translation.
 */
public class MessageStyleTwoVHQuestion extends MessageStyleOneVHQuestion {

    public MessageStyleTwoVHQuestion(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        answerLayout.removeAllViews();
        translateAction.setVisibility(View.VISIBLE);
        translateAction.setOnClickListener(v -> {
            if (TextUtils.isEmpty(data.tranlatedContent)) {
                if (adapter.getItemClickCallback() != null) {
                    adapter.getItemClickCallback().onItemClickCallback(translateAction, "ACTION_CLICK_QUESTION_TRANSLATE_START", data, position);
                }
            } else {
                data.translateViewExpand = data.translateViewExpand == 1 ? 0 : 1;
                updateTranslateSwitch(data, use);
            }
        });
        updateTranslateSwitch(data, use);
    }

    /**
     * Shows the translation while the switch is on and one exists, else the question's text.
     */
    public void updateTranslateSwitch(IMMessage data, IMUser user) {
        if (data == null || !(data.extensionData instanceof MsgQuestionEntity)) {
            return;
        }
        boolean translated = data.translateViewExpand == 1 && !TextUtils.isEmpty(data.tranlatedContent);
        questionText.setText(translated ? data.tranlatedContent : ((MsgQuestionEntity) data.extensionData).text);
    }
}
