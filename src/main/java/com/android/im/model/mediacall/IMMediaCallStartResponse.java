/*
 * Carries the room id and start time confirmed for a video call, and toString prints both for
 * logging.
 */
package com.android.im.model.mediacall;

/**
 * @Description: 视频开始确认
 */
public class IMMediaCallStartResponse {

    public String roomId;
    public long videoStartTime;

    @Override
    public String toString() {
        return "IMMediaCallStartResponse{" +
                "roomId='" + roomId + '\'' +
                ", videoStartTime=" + videoStartTime +
                '}';
    }
}
