/*
 * Shows a chat question in a given container as its text plus one tappable view per answer, all
 * rebuilt into one vertical LinearLayout. A non-null message marks a question as showing. Tapping
 * an answer marks it answered, closes the view, tells AnswerCallback, then asks QuestionCallback
 * for the next forced question. closeByMediaCallEnd closes only questions flagged as limited by
 * the media call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgQuestionEntity;

/**
 * A question the chat must answer before going on: the question and a button per answer in place
 * of the input. Picking an answer sends it; the next forced question, if any, takes its place,
 * else the screen hears that questions are answered. A question limited by the media call closes
 * when the call ends.
 */
public class QuestionAnswerHolder {

    /**
     * answer calls onQuestionAnswered only when handleNextForceQuestion returns false;
     * closeByMediaCallEnd calls it directly.
     */
    public interface QuestionCallback {
        /** Shows the next forced question; false when there is none. */
        boolean handleNextForceQuestion();

        void onQuestionAnswered();

        void onTranslateStatusUpdate(IMMessage message);

        void onTranslateSwitchUpdate(IMMessage message);
    }

    private final ViewGroup container;
    private final LinearLayout layout;
    private AnswerCallback answerCallback;
    private QuestionCallback questionCallback;
    /**
     * Holds the question on screen, or null when none; render and closeByMediaCallEnd cast its
     * extensionData to MsgQuestionEntity.
     */
    private IMMessage message;

    public QuestionAnswerHolder(View container) {
        this.container = (ViewGroup) container;
        layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The layout is added once, with match_parent width and wrap_content height (-1, -2);
        // every render refills this same layout.
        this.container.addView(layout, new ViewGroup.LayoutParams(-1, -2));
    }

    public void setAnswerCallback(AnswerCallback callback) {
        this.answerCallback = callback;
    }

    public void setQuestionCallback(QuestionCallback callback) {
        this.questionCallback = callback;
    }

    public boolean isQuestionShowing() {
        return message != null;
    }

    public void showAnswer(IMMessage message, IMUser chatUser) {
        // A message without a question entity is ignored and leaves any current question in place.
        if (!(message.extensionData instanceof MsgQuestionEntity)) {
            return;
        }
        this.message = message;
        container.setVisibility(View.VISIBLE);
        render();
    }

    /** The question's text was translated or its translation was switched. */
    public void updateTranslateStatus() {
        if (message != null) {
            render();
            if (questionCallback != null) {
                questionCallback.onTranslateStatusUpdate(message);
            }
        }
    }

    public void closeByMediaCallEnd() {
        // A question without the media-call flag stays open when the call ends.
        if (message != null && ((MsgQuestionEntity) message.extensionData).isLimitByMediaCall()) {
            close();
            if (questionCallback != null) {
                questionCallback.onQuestionAnswered();
            }
        }
    }

    private void render() {
        MsgQuestionEntity question = (MsgQuestionEntity) message.extensionData;
        Context context = container.getContext();
        // Clearing first lets repeated renders, such as after a translation, replace the views
        // rather than stack them.
        layout.removeAllViews();
        TextView text = new TextView(context);
        text.setText(question.text);
        text.setOnClickListener(v -> {
            if (questionCallback != null) {
                questionCallback.onTranslateSwitchUpdate(message);
            }
        });
        layout.addView(text);
        // A question with no answer list shows only its text and gets no answer buttons.
        if (question.answerList == null) {
            return;
        }
        for (MsgAnswerInfo answer : question.answerList) {
            TextView button = new TextView(context);
            button.setText(answer.text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(0xFF4C8DFF);
            int padding = DensityUtil.dp2px(10.0F);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> answer(answer));
            layout.addView(button);
        }
    }

    private void answer(MsgAnswerInfo answer) {
        // The message is kept aside because close clears it, and the answer callback still needs
        // the answered message.
        IMMessage answered = message;
        ((MsgQuestionEntity) answered.extensionData).isAnswered = true;
        close();
        if (answerCallback != null) {
            answerCallback.onAnswer(answered, answer.text, answer);
        }
        // When handleNextForceQuestion shows another question it returns true, and
        // onQuestionAnswered is not called this time.
        if (questionCallback != null && !questionCallback.handleNextForceQuestion()) {
            questionCallback.onQuestionAnswered();
        }
    }

    private void close() {
        // Nulling message makes isQuestionShowing false and stops later translation re-renders.
        message = null;
        layout.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
