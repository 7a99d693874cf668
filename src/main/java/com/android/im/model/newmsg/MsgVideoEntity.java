package com.android.im.model.newmsg;

import unnamed.JsonBuilder;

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
