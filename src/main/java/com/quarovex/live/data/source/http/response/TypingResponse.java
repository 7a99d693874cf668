/*
 * Holds one int result read through getResult; with no setter, it stays 0 unless deserialization
 * fills it.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class TypingResponse implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
