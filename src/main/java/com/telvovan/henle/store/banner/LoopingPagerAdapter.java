/*
 * Reports an item count apart from the adapter's own count.
 */
package com.telvovan.henle.store.banner;

public interface LoopingPagerAdapter {
    int getRealCount();
}
