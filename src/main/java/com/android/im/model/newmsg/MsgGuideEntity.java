/*
 * Stores a guide message's position, text, link, extra and template id as extension JSON;
 * toExtensionJson writes them and the MessagePo constructor reads the same keys back.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 引导消息(官方、运营)
 */
public class MsgGuideEntity extends MsgExtensionData {

    // IMMessage.OPERATOR or IMMessage.IM_STRATEGY
    public int position;
    public String text;
    // deep link opened on click
    public String link;
    // JSON text of string pairs
    public String extra;
    public long templateId;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("position", position);
        builder.append("text", text);
        builder.append("link", link);
        // extra is appended as one string and comes back through get as a string, so parsing its
        // pairs is left to the caller.
        builder.append("extra", extra);
        builder.append("template_id", templateId);
        return builder.flip().toString();
    }

    public MsgGuideEntity() {
    }

    public MsgGuideEntity(MessagePo messagePO) {
        super(messagePO);
        // Without extension text, position stays 0, templateId stays 0 and the strings stay null.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.position = wrapper.getInt("position");
            this.text = wrapper.get("text");
            this.link = wrapper.get("link");
            this.extra = wrapper.get("extra");
            // template_id is read with getLong to match the long field, so ids beyond the int
            // range come back whole.
            this.templateId = wrapper.getLong("template_id");
        }
    }

    @Override
    public String toString() {
        return "MsgGuideEntity{" +
                "position=" + position +
                ", text='" + text + '\'' +
                ", link='" + link + '\'' +
                ", extra='" + extra + '\'' +
                ", templateId=" + templateId +
                '}';
    }
}
