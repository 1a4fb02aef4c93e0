package com.android.billingclient.api;

/*
 * STAND-IN (stubs/, PLAN decision 6): a small replacement for Google Play Billing, which is not
 * available here. Only the members the app calls; it always answers unpaid: no purchase ever
 * completes as paid.
 */
public class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
