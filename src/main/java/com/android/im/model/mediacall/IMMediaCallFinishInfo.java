/*
 * Carries how a call ended as an IMMediaCallMsgType, with the other side's uid and the room id, in
 * public fields with no checks.
 */
package com.android.im.model.mediacall;

/**
 * @Description: 通话结束(取消、拒接或挂断)
 */
public class IMMediaCallFinishInfo {

    // The other side of the call.
    public long fromUid;
    public IMMediaCallMsgType msgType;
    public String roomId;

    @Override
    public String toString() {
        return "IMMediaCallFinishInfo{" +
                "fromUid=" + fromUid +
                ", msgType=" + msgType +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
