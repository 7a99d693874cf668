package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Asks the server to record duration seconds of uid's stream in the call's room.
 */
public class LiveRecordRequest implements Serializable {
    private String roomId;
    private long uid;
    private String source;
    private int duration;

    public LiveRecordRequest(String roomId, long uid, String source, int duration) {
        this.roomId = roomId;
        this.uid = uid;
        this.source = source;
        this.duration = duration;
    }
}
