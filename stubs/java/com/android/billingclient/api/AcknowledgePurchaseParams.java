// Stand-in for Google Play Billing's acknowledge parameters (com.android.billingclient:billing 4.x).
package com.android.billingclient.api;

/**
 * build() accepts a missing token, whereas Play Billing throws IllegalArgumentException.
 */
public class AcknowledgePurchaseParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
