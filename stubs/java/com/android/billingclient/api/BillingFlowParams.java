// Stand-in for Google Play Billing's purchase flow parameters (com.android.billingclient:billing 4.x).
package com.android.billingclient.api;

/**
 * build() accepts params without SkuDetails, whereas Play Billing's build() throws when none were
 * set.
 */
public class BillingFlowParams {
    SkuDetails skuDetails;
    String obfuscatedAccountId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
