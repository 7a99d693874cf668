/*
 * Holds one url string read through getUrl; it stays null unless deserialization fills it.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class UploadMediaResponse implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
