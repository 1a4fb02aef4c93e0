package com.android.billingclient.api;

import java.util.List;

/*
 * STAND-IN (stubs/, PLAN decision 6): a small replacement for Google Play Billing, which is not
 * available here. Only the members the app calls; it always answers unpaid: no purchase ever
 * completes as paid, unless a test sets BillingClient.paid.
 */
public class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private final String token;

    Purchase(String sku, String token) {
        // only when a test has set BillingClient.paid
        this.sku = sku;
        this.token = token;
    }

    public List<String> getSkus() {
        return java.util.Collections.singletonList(sku);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public String getPurchaseToken() {
        return token;
    }
}
