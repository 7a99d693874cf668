/*
 * Holds a greeting message whose only field, content, is copied from the message's content column.
 * toExtensionJson appends no keys, so its extension JSON is a builder with no fields.
 */
package com.android.im.model.newmsg;

import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 打招呼. content travels in the message's content column.
 */
public class MsgSayHiEntity extends MsgExtensionData {

    public String content;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        return builder.flip().toString();
    }

    public MsgSayHiEntity() {
    }

    public MsgSayHiEntity(MessagePo messagePO) {
        super(messagePO);
        this.content = messagePO.getContent();
    }

    @Override
    public String toString() {
        return "MsgSayHiEntity{" +
                "content='" + content + '\'' +
                '}';
    }
}
