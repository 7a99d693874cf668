/*
 * Mutable holder of the uid a delete-friend attempt targeted and whether that attempt succeeded.
 * The constructor stores the uid even when success is false.
 */
package com.quarovex.live.data.eventbus;

public class DeleteFriendEvent {
    private long deleteFriendUid;
    private boolean success;

    public DeleteFriendEvent(long deleteFriendUid, boolean success) {
        this.deleteFriendUid = deleteFriendUid;
        this.success = success;
    }

    public long getDeleteFriendUid() {
        return deleteFriendUid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDeleteFriendUid(long deleteFriendUid) {
        this.deleteFriendUid = deleteFriendUid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
