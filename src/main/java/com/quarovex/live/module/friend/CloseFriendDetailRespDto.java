package com.quarovex.live.module.friend;

import java.io.Serializable;

/**
 * Intimacy between the current user and one friend: the total, today's gain, when the two became
 * close friends, and for each way to gain intimacy (messages, friend calls, gifts) the condition,
 * the gain per step, today's progress and the most it can add in a day.
 */
public class CloseFriendDetailRespDto implements Serializable {
    private int intimacyValue;
    private int todayIntimacyValue;
    private long createTime;
    private int sendMessageIncrIntimacyCondition;
    private int sendMessageIncrIntimacy;
    private int sendMessageProgressBar;
    private int sendMessageIncrIntimacyMaximum;
    private int friendCallIncrIntimacyCondition;
    private int friendCallIncrIntimacy;
    private int friendCallProgressBar;
    private int friendCallIncrIntimacyMaximum;
    private int giftIncrIntimacyCondition;
    private int giftIncrIntimacy;
    private int giftProgressBar;
    private int giftIncrIntimacyMaximum;

    public int getIntimacyValue() {
        return intimacyValue;
    }

    public int getTodayIntimacyValue() {
        return todayIntimacyValue;
    }

    /** When the two became close friends, in milliseconds. */
    public long getCreateTime() {
        return createTime;
    }

    public int getSendMessageIncrIntimacyCondition() {
        return sendMessageIncrIntimacyCondition;
    }

    public int getSendMessageIncrIntimacy() {
        return sendMessageIncrIntimacy;
    }

    public int getSendMessageProgressBar() {
        return sendMessageProgressBar;
    }

    public int getSendMessageIncrIntimacyMaximum() {
        return sendMessageIncrIntimacyMaximum;
    }

    public int getFriendCallIncrIntimacyCondition() {
        return friendCallIncrIntimacyCondition;
    }

    public int getFriendCallIncrIntimacy() {
        return friendCallIncrIntimacy;
    }

    public int getFriendCallProgressBar() {
        return friendCallProgressBar;
    }

    public int getFriendCallIncrIntimacyMaximum() {
        return friendCallIncrIntimacyMaximum;
    }

    public int getGiftIncrIntimacyCondition() {
        return giftIncrIntimacyCondition;
    }

    public int getGiftIncrIntimacy() {
        return giftIncrIntimacy;
    }

    public int getGiftProgressBar() {
        return giftProgressBar;
    }

    public int getGiftIncrIntimacyMaximum() {
        return giftIncrIntimacyMaximum;
    }
}
