/*
 * Holds a text message. The text itself comes from the message's content column, while the
 * pre-translation text and the @-mentioned user ids travel in the extension JSON. toExtensionJson
 * and the MessagePo constructor use the same two keys, translate_origin_content and at_uin_list.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import java.util.List;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;
import com.google.gson.reflect.TypeToken;

/**
 * 文本消息. content travels in the message's content column; the JSON holds the rest.
 */
public class MsgTextEntity extends MsgExtensionData {

    public String content;
    // the text before translation
    public String translate_origin_content;
    // users named with @
    public List<Long> atUinListList;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("translate_origin_content", translate_origin_content);
        // The id list is nested as Gson text, so a null list becomes Gson's null text.
        builder.append("at_uin_list", IMMessage.gson.toJson(atUinListList));
        return builder.flip().toString();
    }

    public MsgTextEntity() {
    }

    public MsgTextEntity(MessagePo messagePO) {
        super(messagePO);
        this.content = messagePO.getContent();
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.translate_origin_content = wrapper.get("translate_origin_content");
            // The TypeToken makes Gson build Long values; without it the numbers would come back
            // as Double. A missing key gives null text, so the list stays null.
            this.atUinListList = IMMessage.gson.fromJson(wrapper.get("at_uin_list"), new TypeToken<List<Long>>() {
            }.getType());
        }
    }

    @Override
    public String toString() {
        return "MsgTextEntity{" +
                "content='" + content + '\'' +
                ", translate_origin_content='" + translate_origin_content + '\'' +
                ", atUinListList=" + atUinListList +
                '}';
    }
}
