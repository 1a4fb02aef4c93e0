package com.android.billingclient.api;

/*
 * STAND-IN (stubs/, PLAN decision 6): a small replacement for Google Play Billing, which is not
 * available here. Only the members the app calls; it always answers unpaid: no purchase ever
 * completes as paid.
 */
public class BillingFlowParams {

    final String sku;

    private BillingFlowParams(String sku) {
        this.sku = sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String sku;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            sku = skuDetails.getSku();
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku);
        }
    }
}
