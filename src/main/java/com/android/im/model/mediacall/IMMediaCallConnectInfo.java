package com.android.im.model.mediacall;

import java.io.Serializable;

/**
 * @Description: 来电, with the caller's details. It travels in bundles and intents, so it is
 * Serializable.
 */
public class IMMediaCallConnectInfo implements Serializable {

    public long fromUin;
    public int fromUserType;
    public String fromNickname;
    public String avatar;
    // Birthday in ms.
    public long age;
    public String country;
    public IMMediaCallType mediaType;
    // 1 friend call, 2 super call, 3 imitated call.
    public int callType;
    public long gold;
    public String roomId;
    public String realRoomId;
    // Video shown by an imitated call; empty for a real one.
    public String showVideo;
    // The LiveVideoType name the caller started the call from.
    public String source;
    public int style;
    public int protoVersion;
    // 1 for a party call.
    public int groupCall;

    public int getGroupCall() {
        return groupCall;
    }

    public boolean isGroupCall() {
        return groupCall == 1;
    }

    @Override
    public String toString() {
        return "IMMediaCallConnectInfo{" +
                "fromUin=" + fromUin +
                ", fromUserType=" + fromUserType +
                ", fromNickname='" + fromNickname + '\'' +
                ", mediaType=" + mediaType +
                ", callType=" + callType +
                ", gold=" + gold +
                ", roomId='" + roomId + '\'' +
                ", realRoomId='" + realRoomId + '\'' +
                ", source=" + source +
                ", style=" + style +
                ", protoVersion=" + protoVersion +
                ", groupCall=" + groupCall +
                '}';
    }
}
