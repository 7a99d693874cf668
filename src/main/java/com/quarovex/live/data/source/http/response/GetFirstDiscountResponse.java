/*
 * Holds a list of integer page values and an int status, both read through getters. showPages
 * stays null until something sets it, so check it before iterating.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

public class GetFirstDiscountResponse implements Serializable {
    private List<Integer> showPages;
    private int status;

    public List<Integer> getShowPages() {
        return showPages;
    }

    public int getStatus() {
        return status;
    }
}
