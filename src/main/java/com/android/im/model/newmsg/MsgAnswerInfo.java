/*
 * Holds one answer of a question message, with its id, its shown text and the script message it
 * leads to, as a Serializable bean that toString prints.
 */
package com.android.im.model.newmsg;

import java.io.Serializable;

/**
 * 问答消息的一个答案
 */
public class MsgAnswerInfo implements Serializable {

    public String answerId;
    public String text;
    // The script message that this answer leads to.
    public String scriptMessageId;

    @Override
    public String toString() {
        return "MsgAnswerInfo{" +
                "answerId='" + answerId + '\'' +
                ", text='" + text + '\'' +
                ", scriptMessageId='" + scriptMessageId + '\'' +
                '}';
    }
}
