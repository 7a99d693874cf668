/*
 * A tip message with no extra fields, so its extension JSON is a builder with no keys appended.
 */
package com.android.im.model.newmsg;

import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 提示消息. The tip is the message's content.
 */
public class MsgTipsEntity extends MsgExtensionData {

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        return builder.flip().toString();
    }

    public MsgTipsEntity(MessagePo messagePO) {
        super(messagePO);
    }
}
