/*
 * Supplies a single key string on request through getKey.
 */
package com.telvovan.henle.store.buy;

public interface KeyProvider {
    String getKey();
}
