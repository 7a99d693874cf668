package com.android.im.model.mediacall;

/**
 * @Description: 对方已接听
 */
public class IMMediaCallAcceptedInfo {

    public long toUid;
    // Protocol version of the side that answered.
    public int protoVersion;

    @Override
    public String toString() {
        return "IMMediaCallAcceptedInfo{" +
                "toUid=" + toUid +
                ", protoVersion=" + protoVersion +
                '}';
    }
}
