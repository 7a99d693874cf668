/*
 * Carries an ad scene and a request id, both set at construction and never changed here.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class FyberAdConfigRequest implements Serializable {
    private String scene;
    private String requestId;

    public FyberAdConfigRequest(String scene, String requestId) {
        this.scene = scene;
        this.requestId = requestId;
    }
}
