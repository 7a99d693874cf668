/*
 * Order data set through setters in any order; a field never set is sent as its default of 0 or
 * null. It has the purchase request's fields except signature and receipt.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class OrderRequest implements Serializable {
    private int productId;
    private String source;
    private String notifyId;
    private String storeType;
    private long fakeUid;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setFakeUid(long fakeUid) {
        this.fakeUid = fakeUid;
    }
}
