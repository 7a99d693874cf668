/*
 * Holds the relation to one friend uid. type, collect and onlineNotification are ints with
 * setters, so they can be changed locally after loading, while friendUid is read-only. The setters
 * store any value without checks.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class FriendRelationResponse implements Serializable {
    private long friendUid;
    private int type;
    private int collect;
    private int onlineNotification;

    public long getFriendUid() {
        return friendUid;
    }

    public int getType() {
        return type;
    }

    public int getCollect() {
        return collect;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setOnlineNotification(int onlineNotification) {
        this.onlineNotification = onlineNotification;
    }
}
