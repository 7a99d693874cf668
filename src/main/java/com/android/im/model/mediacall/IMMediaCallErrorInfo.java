/*
 * Carries one call error as an IMMediaCallError, which is null until assigned.
 */
package com.android.im.model.mediacall;

/**
 * @Description: 通话失败
 */
public class IMMediaCallErrorInfo {

    public IMMediaCallError error;

    @Override
    public String toString() {
        return "IMMediaCallErrorInfo{" +
                "error=" + error +
                '}';
    }
}
