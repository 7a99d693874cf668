/*
 * Holds a voice message's file id, codec type, byte size, name and duration. toExtensionJson
 * writes them to extension JSON and the MessagePo constructor reads them back. The codec travels
 * as the number held in VoiceType, and VoiceType.valueOf(int) turns that number back into the
 * enum.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 语音消息
 */
public class MsgVoiceEntity extends MsgExtensionData {

    /**
     * Each constant carries the number written to JSON in place of its name, so reordering the
     * constants does not change stored data.
     */
    public enum VoiceType {
        AAC(1);

        private final int value;

        VoiceType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * An unknown number gives null.
         */
        public static VoiceType valueOf(int value) {
            // This overload scans values() for a matching number and takes an int, so it is
            // distinct from the built-in valueOf(String).
            for (VoiceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public String fId;
    public VoiceType type;
    public long size;
    public String name;
    // seconds
    public int duration;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("file_id", fId);
        // A null type leaves the key out. On reading, the missing key makes getInt return 0, which
        // matches no constant, so type comes back null again.
        if (type != null) {
            builder.append("type", type.value());
        }
        builder.append("size", size);
        builder.append("name", name);
        builder.append("duration", duration);
        return builder.flip().toString();
    }

    public MsgVoiceEntity() {
    }

    public MsgVoiceEntity(MessagePo messagePO) {
        super(messagePO);
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.fId = wrapper.get("file_id");
            this.type = VoiceType.valueOf(wrapper.getInt("type"));
            this.size = wrapper.getLong("size");
            this.name = wrapper.get("name");
            this.duration = wrapper.getInt("duration");
        }
    }

    @Override
    public String toString() {
        return "MsgVoiceEntity{" +
                "fId='" + fId + '\'' +
                ", type=" + type +
                ", size=" + size +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                '}';
    }
}
