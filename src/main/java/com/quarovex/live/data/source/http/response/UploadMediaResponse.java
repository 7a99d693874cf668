package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

/**
 * Where an uploaded file is served from.
 */
public class UploadMediaResponse implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
