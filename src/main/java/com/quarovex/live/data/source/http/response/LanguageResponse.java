/*
 * Holds a language value, a url, a content string and an int time. Only time has a setter, so
 * callers can overwrite it while the three strings stay as first set.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class LanguageResponse implements Serializable {
    private String language;
    private String url;
    private String content;
    private int time;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
