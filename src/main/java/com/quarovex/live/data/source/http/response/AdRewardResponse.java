package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * Carries three integers from a reward reply, remain, gold and count, each with a getter and a
 * setter and no derived values. All start at 0, and toString prints them in that order.
 */
public class AdRewardResponse implements Serializable {

    private int remain;
    private int gold;
    private int count;

    public int getCount() {
        return count;
    }

    public int getGold() {
        return gold;
    }

    public int getRemain() {
        return remain;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return "AdRewardResponse{" +
                "remain=" + remain +
                ", gold=" + gold +
                ", count=" + count +
                '}';
    }
}
