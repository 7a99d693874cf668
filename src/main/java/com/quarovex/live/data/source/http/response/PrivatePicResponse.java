/*
 * Holds one int image id, which callers can both read and overwrite through its getter and setter.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class PrivatePicResponse implements Serializable {
    private int imageId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
