/*
 * Identifies a user in a room by room id and uid, both set at construction.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class KitOutRequest implements Serializable {
    private String roomId;
    private long uid;

    public KitOutRequest(String roomId, long uid) {
        this.roomId = roomId;
        this.uid = uid;
    }
}
