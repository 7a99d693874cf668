/*
 * Binds a question message into a received bubble: its text, an optional picture and, while
 * unanswered, one tappable button per answer built at bind time. Tapping a button marks the
 * question answered on the message's own entity, removes the buttons and hands the choice to the
 * adapter's answer callback, so later binds of the same message show no buttons. The translate
 * action is looked up here for MessageStyleTwoVHQuestion to show and wire.
 */
package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.quarovex.live.R;

import unnamed.DensityUtil;
import unnamed.ImageLoader;

/**
 * A question answered in the row: its picture, its text and one button per answer until it is
 * answered.
 */
public class MessageStyleOneVHQuestion extends MessageVHBaseRecv {
    public ImageView questionImage;
    public TextView questionText;
    public TextView translateAction;
    public LinearLayout answerLayout;

    public MessageStyleOneVHQuestion(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        questionImage = bubbleContainer.findViewById(R.id.msg_item_question_image);
        questionText = bubbleContainer.findViewById(R.id.msg_item_question_text);
        translateAction = bubbleContainer.findViewById(R.id.msg_item_question_translate);
        answerLayout = bubbleContainer.findViewById(R.id.msg_item_answers);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_question;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // Rows are recycled, so buttons from the previous message are cleared before anything
        // else, including for data that is not a question.
        answerLayout.removeAllViews();
        if (!(data.extensionData instanceof MsgQuestionEntity)) {
            return;
        }
        MsgQuestionEntity question = (MsgQuestionEntity) data.extensionData;
        questionText.setText(question.text);
        // A question without a picture collapses the image view so it takes no space.
        if (TextUtils.isEmpty(question.image)) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            ImageLoader.with(questionImage).load(question.image).into(questionImage);
        }
        // An answered question or one with no answer list keeps its text and picture but gets no
        // buttons.
        if (question.isAnswered || question.answerList == null) {
            return;
        }
        for (MsgAnswerInfo answer : question.answerList) {
            TextView button = new TextView(itemView.getContext());
            button.setText(answer.text);
            button.setTextColor(0xFFFFFFFF);
            button.setBackgroundResource(R.drawable.bg_chat_button);
            // 8 dp padding on every side and a 6 dp gap above each button; full width so the
            // buttons stack as a column.
            int padding = DensityUtil.dp2px(8F);
            button.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dp2px(6F);
            // Each listener captures its own answer, so the callback receives the one tapped.
            button.setOnClickListener(v -> answer(data, question, answer));
            answerLayout.addView(button, params);
        }
    }

    private void answer(IMMessage data, MsgQuestionEntity question, MsgAnswerInfo answer) {
        // The flag on the shared entity is what stops a later bind from rebuilding the buttons;
        // they are also removed here since a tap causes no rebind.
        question.isAnswered = true;
        answerLayout.removeAllViews();
        // The callback is optional; without one the question is still marked answered locally.
        if (adapter.getAnswerCallback() != null) {
            adapter.getAnswerCallback().onAnswer(data, answer.text, answer);
        }
    }
}
