package com.quarovex.live.module.friend;

import java.io.Serializable;

/**
 * Intimacy thresholds from the server.
 */
public class IntimacyInitConfigBean implements Serializable {
    /** The intimacy a friend needs to be listed among close friends. */
    private int closeFriendListIntimacyMinimum;

    public int getCloseFriendListIntimacyMinimum() {
        return closeFriendListIntimacyMinimum;
    }
}
