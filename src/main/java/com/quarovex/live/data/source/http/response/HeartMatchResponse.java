/*
 * Wraps a list of HeartMatchData entries. getResult returns the list itself, which may be null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class HeartMatchResponse implements Serializable {
    private ArrayList<HeartMatchData> result;

    public ArrayList<HeartMatchData> getResult() {
        return result;
    }
}
