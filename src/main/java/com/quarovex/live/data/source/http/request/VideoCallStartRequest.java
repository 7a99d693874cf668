/*
 * Pairs a start time with a room id in a serializable request; both are set in the constructor and
 * can be replaced later through setters.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class VideoCallStartRequest implements Serializable
{
    private long startTime;
    private String roomId;


    public VideoCallStartRequest(long startTime, String roomId)
    {
        this.startTime = startTime;
        this.roomId = roomId;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    @Override
    public String toString()
    {
        // roomId is quoted in the output, so a null id prints as roomId='null'.
        return "VideoCallStartRequest{" + "startTime=" + startTime + ", roomId='" + roomId + '\'' + '}';
    }
}
