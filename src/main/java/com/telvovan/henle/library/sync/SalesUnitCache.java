/*
 * Keeps SalesUnit values in a HashMap keyed by work variant string, with every read and write
 * synchronized on one lock so calls from several threads do not interleave.
 */
package com.telvovan.henle.library.sync;

import com.telvovan.henle.api.model.sales_units.SalesUnit;

import java.util.HashMap;
import java.util.Map;

public class SalesUnitCache {
    /**
     * Static, so all cache instances share this one lock.
     */
    private static final String LOCK = "lock";
    private Map<String, SalesUnit> cache = new HashMap<>();

    /**
     * A duplicate key replaces the earlier value.
     */
    public void put(String key, SalesUnit value) {
        synchronized (LOCK) {
            cache.put(key, value);
        }
    }

    public boolean contains(String workVariantHk) {
        synchronized (LOCK) {
            return cache.containsKey(workVariantHk);
        }
    }

    public SalesUnit get(String workVariantHk) {
        synchronized (LOCK) {
            return cache.get(workVariantHk);
        }
    }
}
