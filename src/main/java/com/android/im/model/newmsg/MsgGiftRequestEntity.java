/*
 * Stores a gift request, the gift the sender asks for, as extension JSON using the gift message's
 * keys without kind, voice and style. toExtensionJson writes the fields and the MessagePo
 * constructor reads them back. IMGiftBean.fromMsgGiftRequest turns a parsed request into a gift to
 * send back, mapping diamond to the gift's value and effect to its animation.
 */
package com.android.im.model.newmsg;

import com.android.im.model.message.GiftScene;
import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 索要礼物
 */
public class MsgGiftRequestEntity extends MsgExtensionData {

    public int diamond;
    public int giftId;
    public MsgGiftEntity.GiftType giftType;
    public String name;
    public String image;
    public String effect;
    public GiftScene scene;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("diamond", diamond);
        builder.append("gift_id", giftId);
        // A null gift type or scene leaves out its key, and IMGiftBean.fromMsgGiftRequest in turn
        // maps a null gift type to 0.
        if (giftType != null) {
            builder.append("gift_type", giftType.value());
        }
        builder.append("name", name);
        builder.append("image", image);
        builder.append("effect", effect);
        if (scene != null) {
            builder.append("scene", scene.value());
        }
        return builder.flip().toString();
    }

    public MsgGiftRequestEntity() {
    }

    public MsgGiftRequestEntity(MessagePo messagePO) {
        super(messagePO);
        // The fields are read only when the stored extension text passes notEmptyString; otherwise
        // they keep their defaults, such as a null effect and a diamond of 0.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.diamond = wrapper.getInt("diamond");
            this.giftId = wrapper.getInt("gift_id");
            this.giftType = MsgGiftEntity.GiftType.valueOf(wrapper.getInt("gift_type"));
            this.name = wrapper.get("name");
            this.image = wrapper.get("image");
            this.effect = wrapper.get("effect");
            this.scene = GiftScene.valueOf(wrapper.getInt("scene"));
        }
    }

    @Override
    public String toString() {
        return "MsgGiftRequestEntity{" +
                "diamond=" + diamond +
                ", giftId=" + giftId +
                ", giftType=" + giftType +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", effect='" + effect + '\'' +
                ", scene=" + scene +
                '}';
    }
}
