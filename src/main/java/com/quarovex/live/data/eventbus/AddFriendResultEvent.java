/*
 * Mutable holder pairing a user id with whether an add-friend attempt succeeded and an int friend
 * status. The constructor fills all three fields and each setter replaces one.
 */
package com.quarovex.live.data.eventbus;

public class AddFriendResultEvent {
    private int friendStatus;
    private long uid;
    private boolean success;

    /**
     * The arguments come in the order uid, success, status, which differs from the field order
     * above.
     */
    public AddFriendResultEvent(long uid, boolean success, int friendStatus) {
        this.uid = uid;
        this.success = success;
        this.friendStatus = friendStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public long getUid() {
        return uid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
