package com.quarovex.live.module.friend;

import java.io.Serializable;

/**
 * The intimacy of the current user with one other user.
 */
public class CloseFriendItemRespResult implements Serializable {
    private long uid;
    private int intimacyValue;

    public long getUid() {
        return uid;
    }

    public int getIntimacyValue() {
        return intimacyValue;
    }
}
