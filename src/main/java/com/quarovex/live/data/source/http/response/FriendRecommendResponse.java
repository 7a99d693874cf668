package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class FriendRecommendResponse implements Serializable {
    private long uid;
    private int price;
    private int type;

    public long getUid() {
        return uid;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
