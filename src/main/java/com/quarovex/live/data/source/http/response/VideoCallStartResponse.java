/*
 * Holds a call's start time and room id, set once by the constructor and read through two getters.
 * Because it has a constructor, code can also build one locally.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class VideoCallStartResponse implements Serializable {
    private long startTime;
    private String roomId;

    public VideoCallStartResponse(long startTime, String roomId) {
        this.startTime = startTime;
        this.roomId = roomId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getRoomId() {
        return roomId;
    }
}
