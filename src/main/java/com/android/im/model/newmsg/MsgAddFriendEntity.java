package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 加好友
 */
public class MsgAddFriendEntity extends MsgExtensionData {
    public String content;
    public int style;

    public MsgAddFriendEntity(String content, int style) {
        this.content = content;
        this.style = style;
    }

    /**
     * Only style goes into the JSON. content travels in the message's content column and is
     * restored from it below.
     */
    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("style", style);
        return builder.flip().toString();
    }

    public MsgAddFriendEntity(MessagePo messagePO) {
        super(messagePO);
        this.content = messagePO.getContent();
        // An empty extension string leaves style at 0.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.style = wrapper.getInt("style");
        }
    }
}
