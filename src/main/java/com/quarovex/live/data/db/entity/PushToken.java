package com.quarovex.live.data.db.entity;

/**
 * A push token waiting to be sent to the server, with the push service type it came from.
 */
public class PushToken {
    private String token;
    private int type;

    public PushToken(int type, String token) {
        this.token = token;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }
}
