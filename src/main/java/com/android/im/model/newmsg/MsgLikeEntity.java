/*
 * Marks a like message, which has no fields of its own, so its extension JSON comes from an empty
 * builder.
 */
package com.android.im.model.newmsg;

import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 喜欢
 */
public class MsgLikeEntity extends MsgExtensionData {

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        return builder.flip().toString();
    }

    public MsgLikeEntity(MessagePo messagePO) {
        super(messagePO);
    }
}
