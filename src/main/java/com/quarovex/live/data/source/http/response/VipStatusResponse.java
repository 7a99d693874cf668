/*
 * Holds VIP state as an int flag, with start and expire times as longs. Only the flag has a
 * setter, so a caller can change it in place.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class VipStatusResponse implements Serializable {
    private int isVip;
    private long startTime;
    private long expireTime;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
