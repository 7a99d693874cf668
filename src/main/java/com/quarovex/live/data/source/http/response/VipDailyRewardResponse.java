/*
 * Holds three int values for the VIP daily reward: a receive status, a countdown and a gold
 * amount. Each is read-only through its getter.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class VipDailyRewardResponse implements Serializable {
    private int dailyRewardReceiveStatus;
    private int countdown;
    private int edRewardGoldNum;

    public int getDailyRewardReceiveStatus() {
        return dailyRewardReceiveStatus;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getEdRewardGoldNum() {
        return edRewardGoldNum;
    }
}
