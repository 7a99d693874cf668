// Stand-in for Google Play Billing's consume parameters (com.android.billingclient:billing 4.x).
package com.android.billingclient.api;

/**
 * build() accepts a missing token, whereas Play Billing throws IllegalArgumentException.
 */
public class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
