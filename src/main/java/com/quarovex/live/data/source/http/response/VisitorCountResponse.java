/*
 * Pairs a visitor count with a list of VisitorResponse entries. The count is a separate field, so
 * it need not equal the list's size.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitorCountResponse implements Serializable {
    private int count;
    private ArrayList<VisitorResponse> visitors;

    public int getCount() {
        return count;
    }

    public ArrayList<VisitorResponse> getVisitors() {
        return visitors;
    }
}
