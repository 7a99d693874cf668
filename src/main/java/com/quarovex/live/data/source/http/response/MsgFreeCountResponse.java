package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class MsgFreeCountResponse implements Serializable {
    /** Free messages left to this user. */
    private int result;

    public int getResult() {
        return result;
    }
}
