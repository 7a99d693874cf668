/*
 * Wraps a list of ShopProductInfo packages; getResult returns that list itself, possibly null.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopProductResponse implements Serializable {
    private ArrayList<ShopProductInfo> result;

    public ArrayList<ShopProductInfo> getResult() {
        return result;
    }
}
