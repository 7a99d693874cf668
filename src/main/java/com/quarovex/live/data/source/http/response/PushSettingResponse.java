/*
 * Holds four int notice settings and the uid they belong to. All five are fixed at construction,
 * since the class has no setters, and only friendOnlineNotice can be read back.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class PushSettingResponse implements Serializable {
    private int messageNotice;
    private int callNotice;
    private int friendRequestNotice;
    private int friendOnlineNotice;
    private long uid;

    /**
     * Declaring this constructor removes the implicit no-argument one, so an instance is built by
     * passing all five values, which are stored in order without checks.
     */
    public PushSettingResponse(int messageNotice, int callNotice, int friendRequestNotice, int friendOnlineNotice, long uid) {
        this.messageNotice = messageNotice;
        this.callNotice = callNotice;
        this.friendRequestNotice = friendRequestNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.uid = uid;
    }

    public int getFriendOnlineNotice() {
        return friendOnlineNotice;
    }
}
