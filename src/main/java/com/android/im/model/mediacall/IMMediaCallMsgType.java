package com.android.im.model.mediacall;

/**
 * 通话结束方式: CANCEL is a call this side cancelled, the _BY forms are the other side's doing.
 */
public enum IMMediaCallMsgType {
    CANCEL,
    CANCEL_BY,
    DECLINE_BY,
    END
}
