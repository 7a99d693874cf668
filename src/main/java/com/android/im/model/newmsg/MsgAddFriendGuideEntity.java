package com.android.im.model.newmsg;

import unnamed.JsonBuilder;

/**
 * 加好友
 */
public class MsgAddFriendGuideEntity extends MsgExtensionData {
    public String content;

    public MsgAddFriendGuideEntity(String content) {
        this.content = content;
    }

    /**
     * No fields are written, so content is not kept through this JSON.
     */
    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        return builder.flip().toString();
    }
}
