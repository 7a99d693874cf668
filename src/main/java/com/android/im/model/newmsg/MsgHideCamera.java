/*
 * Builds the extension JSON for a notice that turns the camera off or on during a call, holding
 * the user's uid, the real room id and the hide flag. Only the write side is here, with no
 * constructor that reads these keys back.
 */
package com.android.im.model.newmsg;

import unnamed.JsonBuilder;

/**
 * 通话中关闭或打开摄像头
 */
public class MsgHideCamera extends MsgExtensionData {

    public long uid;
    public String realRoomId;
    public boolean hideCamera;

    @Override
    public String toExtensionJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("uid", uid);
        builder.append("real_room_id", realRoomId);
        builder.append("hide_camera", hideCamera);
        return builder.flip().toString();
    }

    @Override
    public String toString() {
        return "MsgHideCamera{" +
                "uid=" + uid +
                ", realRoomId='" + realRoomId + '\'' +
                ", hideCamera=" + hideCamera +
                '}';
    }
}
