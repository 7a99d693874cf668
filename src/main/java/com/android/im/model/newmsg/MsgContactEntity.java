package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 联系方式
 */
public class MsgContactEntity extends MsgExtensionData {
    /**
     * Contact details for both the WhatsApp and Snapchat contact message types.
     */
    public String whatsapp;
    public String facebook;
    public String twitter;
    public String instagram;
    public String phoneNumber;
    public String snapchat;

    public MsgContactEntity() {
    }

    /**
     * All six fields are written; phoneNumber uses the key "phone_number". The constructor reads
     * back the same keys.
     */
    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("whatsapp", whatsapp);
        builder.append("facebook", facebook);
        builder.append("twitter", twitter);
        builder.append("instagram", instagram);
        builder.append("phone_number", phoneNumber);
        builder.append("snapchat", snapchat);
        return builder.flip().toString();
    }

    @Override
    public String toString() {
        return "MsgContactEntity{" +
                "whatsapp='" + whatsapp + '\'' +
                ", facebook='" + facebook + '\'' +
                ", twitter='" + twitter + '\'' +
                ", instagram='" + instagram + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", snapchat='" + snapchat + '\'' +
                '}';
    }

    public MsgContactEntity(MessagePo messagePO) {
        super(messagePO);
        // An empty extension string leaves every contact field null.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.whatsapp = wrapper.get("whatsapp");
            this.facebook = wrapper.get("facebook");
            this.twitter = wrapper.get("twitter");
            this.instagram = wrapper.get("instagram");
            this.phoneNumber = wrapper.get("phone_number");
            this.snapchat = wrapper.get("snapchat");

        }
    }

}
