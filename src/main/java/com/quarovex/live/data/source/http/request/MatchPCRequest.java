package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class MatchPCRequest implements Serializable {
    private String roomId;
    private long toUid;
    /** For a super call's friend transform: "1" asked on its own, "2" on a tap; null else. */
    private String autoTransform;

    public MatchPCRequest(String roomId, long toUid, String autoTransform) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.autoTransform = autoTransform;
    }
}
