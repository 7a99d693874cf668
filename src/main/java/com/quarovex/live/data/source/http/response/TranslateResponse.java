/*
 * Holds one string result read through getResult; with no setter or constructor, it stays null
 * unless deserialization fills it.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class TranslateResponse implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }
}
