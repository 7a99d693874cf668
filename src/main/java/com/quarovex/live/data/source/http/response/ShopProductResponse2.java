/*
 * Wraps a list of ProductChannels rather than packages; getResult returns the list itself,
 * possibly null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopProductResponse2 implements Serializable {
    private ArrayList<ProductChannels> result;

    public ArrayList<ProductChannels> getResult() {
        return result;
    }
}
