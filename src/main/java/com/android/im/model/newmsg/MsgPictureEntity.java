/*
 * Stores a picture message's file id, picture type and size as extension JSON; toExtensionJson
 * writes them and the MessagePo constructor reads the same keys back. The field named heigh is
 * stored under the key height, so renaming the field alone leaves the stored format unchanged.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 图片消息
 */
public class MsgPictureEntity extends MsgExtensionData {

    public enum PicType {
        NORMAL(0),
        GIF(1);

        private final int value;

        PicType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * An unknown number gives null.
         */
        public static PicType valueOf(int value) {
            // Only 0 and 1 map, to NORMAL and GIF; any other number gives null.
            for (PicType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public String fileId;
    public PicType picType;
    public int width;
    public int heigh;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("file_id", fileId);
        // A null picture type leaves out pic_type instead of failing on value().
        if (picType != null) {
            builder.append("pic_type", picType.value());
        }
        builder.append("width", width);
        builder.append("height", heigh);
        return builder.flip().toString();
    }

    public MsgPictureEntity() {
    }

    public MsgPictureEntity(MessagePo messagePO) {
        super(messagePO);
        // Width and height stay 0 without extension text, so callers that size a view from them
        // must handle zero.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.fileId = wrapper.get("file_id");
            // An unknown pic_type number leaves picType null, so readers can't assume NORMAL for a
            // stored picture.
            this.picType = PicType.valueOf(wrapper.getInt("pic_type"));
            this.width = wrapper.getInt("width");
            this.heigh = wrapper.getInt("height");
        }
    }

    @Override
    public String toString() {
        return "MsgPictureEntity{" +
                "fileId='" + fileId + '\'' +
                ", picType=" + picType +
                ", width=" + width +
                ", heigh=" + heigh +
                '}';
    }
}
