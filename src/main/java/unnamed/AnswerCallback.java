package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;

/**
 * An answer picked for a question message; info is the answer's text.
 */
public interface AnswerCallback {
    void onAnswer(IMMessage message, String info, MsgAnswerInfo answerInfo);
}
