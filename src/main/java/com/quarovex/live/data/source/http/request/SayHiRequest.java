package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Carries the other user's id and a source code as a serializable request, each readable and
 * writable through a getter and a setter.
 */
public class SayHiRequest implements Serializable {
    private long otherUid;

    private int source;

    public long getOtherUid() {
        return otherUid;
    }

    public int getSource() {
        return source;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Prints both fields, so a request built with 42 and 3 shows SayHiRequest{otherUid=42,
        // source=3}.
        return "SayHiRequest{" +
                "otherUid=" + otherUid +
                ", source=" + source +
                '}';
    }

    public SayHiRequest(long otherUid, int source) {
        this.otherUid = otherUid;
        this.source = source;
    }
}
