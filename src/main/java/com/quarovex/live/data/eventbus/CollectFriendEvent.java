/*
 * Mutable holder of a friend's uid and an int collect value. The constructor sets both fields and
 * each setter replaces one.
 */
package com.quarovex.live.data.eventbus;

public class CollectFriendEvent {
    private long friendUid;
    private int collect;

    public CollectFriendEvent(long friendUid, int collect) {
        this.friendUid = friendUid;
        this.collect = collect;
    }

    public long getFriendUid() {
        return friendUid;
    }

    /**
     * Returns the int as stored, despite the is- prefix.
     */
    public int isCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }
}
