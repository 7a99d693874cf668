/*
 * Holds a video message's file id, kind, pixel size, duration, checksum, byte size and thumbnail
 * file id. toExtensionJson writes them to JSON, and the MessagePo constructor reads them back
 * under the same keys. When there is no extension data, the fields keep their defaults.
 */
package com.android.im.model.newmsg;

import com.android.im.utils.json.JsonWrapper;

import unnamed.CheckUtils;
import unnamed.JsonBuilder;
import unnamed.MessagePo;

/**
 * 视频消息
 */
public class MsgVideoEntity extends MsgExtensionData {

    public String fId;
    public int type;
    public int width;
    public int height;
    public int duration;
    public String md5;
    public long size;
    public String thumb_fid;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        // The field fId goes under the key file_id, and the constructor reads that same key.
        builder.append("file_id", fId);
        builder.append("type", type);
        builder.append("width", width);
        builder.append("height", height);
        builder.append("duration", duration);
        builder.append("md5", md5);
        builder.append("size", size);
        builder.append("thumb_fid", thumb_fid);
        return builder.flip().toString();
    }

    public MsgVideoEntity() {
    }

    public MsgVideoEntity(MessagePo messagePO) {
        super(messagePO);
        // Through JsonWrapper, missing keys read as null, 0 or 0L, so a JSON with only some keys
        // still builds an entity.
        if (CheckUtils.notEmptyString(messagePO.getExtensionData())) {
            JsonWrapper wrapper = new JsonWrapper(messagePO.getExtensionData());
            this.fId = wrapper.get("file_id");
            this.type = wrapper.getInt("type");
            this.width = wrapper.getInt("width");
            this.height = wrapper.getInt("height");
            this.duration = wrapper.getInt("duration");
            this.md5 = wrapper.get("md5");
            // This is read as a long so that byte sizes past the int range, such as 3,000,000,000,
            // are kept.
            this.size = wrapper.getLong("size");
            this.thumb_fid = wrapper.get("thumb_fid");
        }
    }

    @Override
    public String toString() {
        return "MsgVideoEntity{" +
                "fId='" + fId + '\'' +
                ", type=" + type +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", thumb_fid='" + thumb_fid + '\'' +
                '}';
    }
}
