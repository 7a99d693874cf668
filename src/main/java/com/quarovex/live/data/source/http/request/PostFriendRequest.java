/*
 * A friend action on one uid together with the fromType, from and roomId strings, all five fixed
 * at construction; none is checked here, so nulls pass through.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class PostFriendRequest implements Serializable {
    private long friendUid;
    /** 0 asks the other user, 1 accepts the other's request. */
    private int type;
    private String fromType;
    private String from;
    private String roomId;

    public PostFriendRequest(long friendUid, int type, String fromType, String from, String roomId) {
        this.friendUid = friendUid;
        this.type = type;
        this.fromType = fromType;
        this.from = from;
        this.roomId = roomId;
    }
}
