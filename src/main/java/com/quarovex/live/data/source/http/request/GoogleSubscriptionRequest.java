/*
 * Same setter-filled shape as the purchase request but without notifyId. Fields not set keep their
 * defaults of 0 or null, and each setter overwrites the field without checks.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class GoogleSubscriptionRequest implements Serializable {
    private int productId;
    private String signature;
    private String receipt;
    private String source;
    private String storeType;
    private long fakeUid;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setFakeUid(long fakeUid) {
        this.fakeUid = fakeUid;
    }
}
