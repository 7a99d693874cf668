/*
 * Wraps a list of word strings; getResult returns the list itself, possibly null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SensitiveWordResponse implements Serializable {
    private ArrayList<String> result;

    public ArrayList<String> getResult() {
        return result;
    }
}
