package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * A picture of uid's stream in the call's room, uploaded to url.
 */
public class LiveImageRequest implements Serializable {
    private String roomId;
    private long uid;
    private String url;
    private String source;

    public LiveImageRequest(String roomId, long uid, String url, String source) {
        this.roomId = roomId;
        this.uid = uid;
        this.url = url;
        this.source = source;
    }
}
