/*
 * Holds one recommended user, with uid, price, type, name and avatar, all read-only.
 * buildFriendRecommendInfo copies the uid and price from it into an exposure entry.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class FriendRecommendResponse implements Serializable {
    private long uid;
    private int price;
    private int type;
    private String name;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
