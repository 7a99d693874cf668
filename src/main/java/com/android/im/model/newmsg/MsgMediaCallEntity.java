/*
 * Stores a call record shown in a chat as extension JSON: toExtensionJson writes the fields under
 * snake_case keys, and the MessagePo constructor reads them back. The media type is written as its
 * number only when it is non-null. It is read back through IMMediaCallType.valueOf, where only 2
 * maps, to VIDEO, and any other number gives null.
 */
package com.android.im.model.newmsg;

import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 通话记录消息(取消、拒接、结束)
 */
public class MsgMediaCallEntity extends MsgExtensionData {

    public IMMediaCallType type;
    // seconds
    public int duration;
    public String roomId;
    public int source;
    public int exception;
    // the line shown in the chat
    public String desc;
    // a received call that can be called back
    public boolean isCallback;
    public boolean superCallEnd;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        // A null type leaves out the key instead of failing on value().
        if (type != null) {
            builder.append("type", type.value());
        }
        builder.append("duration", duration);
        builder.append("room_id", roomId);
        builder.append("source", source);
        builder.append("exception", exception);
        builder.append("desc", desc);
        builder.append("is_callback", isCallback);
        builder.append("super_call_end", superCallEnd);
        return builder.flip().toString();
    }

    public MsgMediaCallEntity() {
    }

    public MsgMediaCallEntity(MessagePo messagePO) {
        super(messagePO);
        // Without extension text, every field keeps its default: type and strings null, numbers 0
        // and flags false.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            // An unknown type number leaves type null, so readers must allow for a null type even
            // in stored records.
            this.type = IMMediaCallType.valueOf(wrapper.getInt("type"));
            this.duration = wrapper.getInt("duration");
            this.roomId = wrapper.get("room_id");
            this.source = wrapper.getInt("source");
            this.exception = wrapper.getInt("exception");
            this.desc = wrapper.get("desc");
            this.isCallback = wrapper.getBoolean("is_callback");
            this.superCallEnd = wrapper.getBoolean("super_call_end");
        }
    }

    @Override
    public String toString() {
        return "MsgMediaCallEntity{" +
                "type=" + type +
                ", duration=" + duration +
                ", roomId='" + roomId + '\'' +
                ", source=" + source +
                ", exception=" + exception +
                ", desc='" + desc + '\'' +
                ", isCallback=" + isCallback +
                ", superCallEnd=" + superCallEnd +
                '}';
    }
}
