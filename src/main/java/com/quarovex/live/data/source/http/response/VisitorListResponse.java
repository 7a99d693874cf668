/*
 * Wraps a list of VisitorResponse entries under result; the list stays null until deserialization
 * sets it.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitorListResponse implements Serializable {
    private ArrayList<VisitorResponse> result;

    public ArrayList<VisitorResponse> getResult() {
        return result;
    }
}
