/*
 * Holds a current count, a total count and a vip flag, and derives how many are left.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class AdsVipResponse implements Serializable {
    private int currentCount;
    private int totalCount;
    private boolean vip;

    public int getCurrentCount() {
        return currentCount;
    }

    public int getLeftCount() {
        // Clamped at zero: total 5 and current 2 give 3, while total 5 and current 7 give -2,
        // which is returned as 0.
        int leftCount = totalCount - currentCount;
        return Math.max(0, leftCount);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isVip() {
        return vip;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
