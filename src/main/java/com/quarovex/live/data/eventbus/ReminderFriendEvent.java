/*
 * Mutable holder pairing a friend's uid with an int reminder value. The constructor sets both
 * fields and each setter replaces one.
 */
package com.quarovex.live.data.eventbus;

public class ReminderFriendEvent {
    private long friendUid;
    /**
     * Stored as given, with nothing limiting it to particular values.
     */
    private int reminder;

    public ReminderFriendEvent(long friendUid, int reminder) {
        this.friendUid = friendUid;
        this.reminder = reminder;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public int getReminder() {
        return reminder;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
