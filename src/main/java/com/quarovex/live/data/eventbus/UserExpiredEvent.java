/*
 * Serializable holder of one int code, set only by the constructor and read by getCode.
 */
package com.quarovex.live.data.eventbus;

import java.io.Serializable;

public class UserExpiredEvent implements Serializable {
    private int code;

    public UserExpiredEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
