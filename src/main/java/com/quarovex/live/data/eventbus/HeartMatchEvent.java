/*
 * Carries why a heart match ended, as one of the BY_ codes, plus a videoLoading flag. Both fields
 * are public and set by the constructor.
 */
package com.quarovex.live.data.eventbus;

public class HeartMatchEvent {
    public static final int BY_USER = 1;        //主动退出
    public static final int BY_TIME_OUT = 2;    //超时退出
    public static final int BY_REPORT = 3;
    public static final int BY_CALL_FINISH = 4;
    public static final int BY_VIDEO_ERROR = 5;
    public static final int BY_CHAT_BACK = 6;

    /**
     * Nothing checks this value, so any int is accepted, not only 1 to 6.
     */
    public int reason;
    public boolean videoLoading;

    public HeartMatchEvent(int reason, boolean videoLoading) {
        this.reason = reason;
        this.videoLoading = videoLoading;
    }
}
