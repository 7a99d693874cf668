/*
 * Stores a gift message's details as extension JSON: toExtensionJson writes the fields under
 * snake_case keys, and the MessagePo constructor reads the same keys back. Gift type and scene are
 * written as numbers only when they are non-null. They are read back through valueOf, which gives
 * null for a number that has no constant. The constructor fills the fields only when the stored
 * extension text passes notEmptyString; otherwise every field keeps its default.
 */
package com.android.im.model.newmsg;

import com.android.im.model.message.GiftScene;
import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 礼物消息
 */
public class MsgGiftEntity extends MsgExtensionData {

    public enum GiftType {
        NORMAL(0);

        private final int value;

        GiftType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * An unknown number gives null.
         */
        public static GiftType valueOf(int value) {
            // This is a linear search over the constants, and with a single constant only 0 maps,
            // to NORMAL.
            for (GiftType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public int diamond;
    public int giftId;
    public GiftType giftType;
    public String name;
    public String image;
    // animation file played on receipt
    public String effect;
    public int kind;
    public boolean voice;
    public GiftScene scene;
    public int style;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("diamond", diamond);
        builder.append("gift_id", giftId);
        // A null gift type leaves out the key instead of failing on value().
        if (giftType != null) {
            builder.append("gift_type", giftType.value());
        }
        builder.append("name", name);
        builder.append("image", image);
        builder.append("effect", effect);
        builder.append("kind", kind);
        builder.append("voice", voice);
        if (scene != null) {
            builder.append("scene", scene.value());
        }
        builder.append("style", style);
        return builder.flip().toString();
    }

    /**
     * The no-argument constructor leaves every field at its default, for building a gift to send
     * before toExtensionJson is called.
     */
    public MsgGiftEntity() {
    }

    public MsgGiftEntity(MessagePo messagePO) {
        super(messagePO);
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.diamond = wrapper.getInt("diamond");
            this.giftId = wrapper.getInt("gift_id");
            // gift_type and scene are read as numbers and mapped back, so an unknown number leaves
            // the field null and a round trip keeps only values that have a constant.
            this.giftType = GiftType.valueOf(wrapper.getInt("gift_type"));
            this.name = wrapper.get("name");
            this.image = wrapper.get("image");
            this.effect = wrapper.get("effect");
            this.kind = wrapper.getInt("kind");
            this.voice = wrapper.getBoolean("voice");
            this.scene = GiftScene.valueOf(wrapper.getInt("scene"));
            this.style = wrapper.getInt("style");
        }
    }

    @Override
    public String toString() {
        return "MsgGiftEntity{" +
                "diamond=" + diamond +
                ", giftId=" + giftId +
                ", giftType=" + giftType +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", effect='" + effect + '\'' +
                ", kind=" + kind +
                ", voice=" + voice +
                ", scene=" + scene +
                ", style=" + style +
                '}';
    }
}
