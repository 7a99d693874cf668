/*
 * Wraps one content string, set once when the request is made.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {
    private String content;

    public FeedbackRequest(String content) {
        this.content = content;
    }
}
