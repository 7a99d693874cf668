/*
 * Exposes uid and timezone read-only; with no setters shown, they default to 0 and null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * The fields every user record carries.
 */
public class BaseUserInfoEntity implements Serializable {
    private long uid;
    private String timezone;

    public long getUid() {
        return uid;
    }

    public String getTimezone() {
        return timezone;
    }
}
