/*
 * Carries one int status, passed through unchanged from the constructor.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class NotifyStatusRequest implements Serializable {
    private int status;

    public NotifyStatusRequest(int status) {
        this.status = status;
    }
}
