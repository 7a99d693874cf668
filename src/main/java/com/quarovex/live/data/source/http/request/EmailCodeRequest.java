package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class EmailCodeRequest implements Serializable {
    private final String email;
    /** The code sent to the email; null when asking for one. */
    private final String code;

    public EmailCodeRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
