package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Asks to move the call in roomId with toUid to another kind of call; type says how it was
 * asked ("1" by the app, "2" by the user).
 */
public class MatchPCRequest implements Serializable {
    private String roomId;
    private long toUid;
    private String type;

    public MatchPCRequest(String roomId, long toUid, String type) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.type = type;
    }
}
