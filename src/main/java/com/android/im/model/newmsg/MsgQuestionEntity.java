/*
 * Carries a question message: the question's id, image and text, its answer choices, display style
 * and answer state. toExtensionJson writes these fields to JSON under snake_case keys, and the
 * MessagePo constructor reads the same keys back, so a key renamed in one place must be renamed in
 * the other. limit holds bit flags, which isLimitByMediaCall and isLimitByMessage test.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import java.util.List;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;
import com.google.gson.reflect.TypeToken;

/**
 * 问答消息. limit is a set of flags: LIMIT_BY_MEDIA_CALL and LIMIT_BY_MESSAGE.
 */
public class MsgQuestionEntity extends MsgExtensionData {

    /**
     * These are bit values, so both can be set in limit at once: 1 | 2 gives 3.
     */
    public static final int LIMIT_BY_MEDIA_CALL = 1;
    public static final int LIMIT_BY_MESSAGE = 2;

    public String questionId;
    public String image;
    public String text;
    public String scriptMessageId;
    public List<MsgAnswerInfo> answerList;
    // 1 in the list, 2 forced above the input
    public int style;
    public boolean needAnswer;
    public boolean isAnswered;
    public int limit;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("question_id", questionId);
        builder.append("image", image);
        builder.append("text", text);
        builder.append("script_message_id", scriptMessageId);
        // The answer list is nested as Gson text, so a null list is written as Gson's null text.
        builder.append("answer_list", IMMessage.gson.toJson(answerList));
        builder.append("style", style);
        builder.append("need_answer", needAnswer);
        builder.append("is_answered", isAnswered);
        builder.append("limit", limit);
        return builder.flip().toString();
    }

    public MsgQuestionEntity() {
    }

    public MsgQuestionEntity(MessagePo messagePO) {
        super(messagePO);
        // When the extension data fails this check, every field keeps its default of null, 0 or
        // false.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.questionId = wrapper.get("question_id");
            this.image = wrapper.get("image");
            this.text = wrapper.get("text");
            this.scriptMessageId = wrapper.get("script_message_id");
            // The TypeToken keeps the element type, so Gson builds MsgAnswerInfo objects rather
            // than maps. A missing key gives null text, which leaves answerList null.
            this.answerList = IMMessage.gson.fromJson(wrapper.get("answer_list"), new TypeToken<List<MsgAnswerInfo>>() {
            }.getType());
            this.style = wrapper.getInt("style");
            this.needAnswer = wrapper.getBoolean("need_answer");
            this.isAnswered = wrapper.getBoolean("is_answered");
            this.limit = wrapper.getInt("limit");
        }
    }

    /**
     * With limit 3 both checks are true; with limit 2 only isLimitByMessage is true.
     */
    public boolean isLimitByMediaCall() {
        return (limit & LIMIT_BY_MEDIA_CALL) != 0;
    }

    public boolean isLimitByMessage() {
        return (limit & LIMIT_BY_MESSAGE) != 0;
    }

    @Override
    public String toString() {
        return "MsgQuestionEntity{" +
                "questionId='" + questionId + '\'' +
                ", image='" + image + '\'' +
                ", text='" + text + '\'' +
                ", scriptMessageId='" + scriptMessageId + '\'' +
                ", answerList=" + answerList +
                ", style=" + style +
                ", needAnswer=" + needAnswer +
                ", isAnswered=" + isAnswered +
                ", limit=" + limit +
                '}';
    }
}
