/*
 * Marks a text message that is still being typed. It has no fields of its own, so toExtensionJson
 * returns a builder with no keys.
 */
package com.android.im.model.newmsg;

import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 正在输入的文本消息. The text is the message's content.
 */
public class MsgTextTypingEntity extends MsgExtensionData {

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        return builder.flip().toString();
    }

    public MsgTextTypingEntity(MessagePo messagePO) {
        super(messagePO);
    }
}
