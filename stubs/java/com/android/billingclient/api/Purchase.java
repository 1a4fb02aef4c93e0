package com.android.billingclient.api;

import java.util.List;

/*
 * STAND-IN (stubs/, PLAN decision 6): a small replacement for Google Play Billing, which is not
 * available here. Only the members the app calls; it always answers unpaid: no purchase ever
 * completes as paid.
 */
public class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private Purchase() {
        // never created: the stand-in completes no purchase
    }

    public List<String> getSkus() {
        throw new UnsupportedOperationException();
    }

    public int getPurchaseState() {
        throw new UnsupportedOperationException();
    }

    public boolean isAcknowledged() {
        throw new UnsupportedOperationException();
    }

    public String getPurchaseToken() {
        throw new UnsupportedOperationException();
    }
}
