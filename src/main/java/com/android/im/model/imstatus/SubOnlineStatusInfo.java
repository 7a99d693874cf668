/*
 * Pairs a user id with an online-status number in a value fixed by the constructor, and toString
 * prints both for logging.
 */
package com.android.im.model.imstatus;

/**
 * 订阅用户的在线状态
 */
public class SubOnlineStatusInfo {

    private final long uid;
    private final int type;

    public SubOnlineStatusInfo(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The user's online status.
     */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SubOnlineStatusInfo{" +
                "uid=" + uid +
                ", type=" + type +
                '}';
    }
}
