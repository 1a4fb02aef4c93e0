package com.android.billingclient.api;

/*
 * STAND-IN (stubs/, PLAN decision 6): a small replacement for Google Play Billing, which is not
 * available here. Only the members the app calls; it always answers unpaid: no purchase ever
 * completes as paid.
 */
public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPriceCurrencyCode() {
        return "EUR";
    }

    public long getPriceAmountMicros() {
        return 0;
    }
}
