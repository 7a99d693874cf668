package com.android.im.model.mediacall;

/**
 * @Description: 呼叫已送达, with the callee's online status.
 */
public class IMMediaCallPreparedInfo {

    public int onlineStatus;

    @Override
    public String toString() {
        return "IMMediaCallPreparedInfo{" +
                "onlineStatus=" + onlineStatus +
                '}';
    }
}
