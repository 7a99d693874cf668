/*
 * Holds one boolean result, read through isResult, which is false until set.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;

public class ShopShowResponse implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
