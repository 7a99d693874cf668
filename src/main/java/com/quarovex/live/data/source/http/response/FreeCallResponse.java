/*
 * Read-only free-call data: remain is an int count, hasRealVideoCall and firstCall are ints rather
 * than booleans, and showVideo is a string.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class FreeCallResponse implements Serializable {
    private int remain;
    private int hasRealVideoCall;
    private String showVideo;
    private int firstCall;

    public int getRemain() {
        return remain;
    }

    public int getHasRealVideoCall() {
        return hasRealVideoCall;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public int getFirstCall() {
        return firstCall;
    }
}
