/*
 * Has the same four fields as LiveImageRequest (room id, uid, url and source), all set together in
 * the constructor and none checked.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class LiveRecordRequest implements Serializable {
    private String roomId;
    private long uid;
    private String url;
    private String source;

    public LiveRecordRequest(String roomId, long uid, String url, String source) {
        this.roomId = roomId;
        this.uid = uid;
        this.url = url;
        this.source = source;
    }
}
