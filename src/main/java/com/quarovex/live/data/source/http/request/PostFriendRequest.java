package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * A friend request made during a call: type 0 sends one to friendUid, type 1 accepts theirs. from
 * and videoCallFrom say where in the app and in which call it was made.
 */
public class PostFriendRequest implements Serializable {
    private long friendUid;
    private int type;
    private String from;
    private String videoCallFrom;

    public PostFriendRequest(long friendUid, int type, String from, String videoCallFrom) {
        this.friendUid = friendUid;
        this.type = type;
        this.from = from;
        this.videoCallFrom = videoCallFrom;
    }
}
