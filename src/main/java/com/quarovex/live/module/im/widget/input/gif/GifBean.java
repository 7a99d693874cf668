package com.quarovex.live.module.im.widget.input.gif;

import java.io.Serializable;

/**
 * A GIF picked in the emoji panel, sent as a picture message by its address and size.
 */
public class GifBean implements Serializable {
    private String url;
    private int width;
    private int height;
    private long size;

    public GifBean(String url, int width, int height, long size) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
