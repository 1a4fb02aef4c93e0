/*
 * Holds the in-memory list of credit bundles that can be bought, and starts a background sync to
 * fill it. When getCache() finds the list empty it starts CreditSyncService, which later replaces
 * the contents through update(). Only a limited number of syncs run in a row while the list stays
 * empty. Readers get the list sorted by price.
 */
package com.telvovan.henle.common.services.credits;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreditService {

    private final Context context;
    private final List<CreditPurchase> cache;
    /**
     * Counts the syncs started since the cache was last read while non-empty.
     */
    private int retryCount = 0;

    public CreditService(Context context) {
        this.context = context.getApplicationContext();
        this.cache = new ArrayList<>();
    }

    public void refreshCache() {
        CreditSyncService.sync(context);
        retryCount++;
    }

    protected void update(List<CreditPurchase> skuDetails) {
        cache.clear();
        cache.addAll(skuDetails);
    }

    public List<CreditPurchase> getCache() {
        if (cache.size() == 0) {
            // retryCount takes the values 0 to 3 here, so up to four syncs start while the cache
            // stays empty; after that no sync starts until a non-empty read resets the counter.
            if (retryCount <= 3) {
                refreshCache();
            }
        } else {
            retryCount = 0;
        }
        Collections.sort(cache);
        // The field itself is returned rather than a copy, so callers see later update() calls.
        return cache;
    }

    /**
     * Returns null when no cached entry matches, including when the cache is still empty and a
     * sync has just been started.
     */
    public CreditPurchase findInCache(String productId) {
        List<CreditPurchase> purchases = getCache();
        for (CreditPurchase purchase : purchases) {
            if (purchase.getProductId().equals(productId)) {
                return purchase;
            }
        }
        return null;
    }
}
