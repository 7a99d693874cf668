/*
 * Holds the uid of the user to add as a friend, set once at construction.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class AddFriendRequest implements Serializable {
    private long friendUid;

    public AddFriendRequest(long friendUid) {
        this.friendUid = friendUid;
    }
}
