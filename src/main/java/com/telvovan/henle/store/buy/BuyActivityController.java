/*
 * Lets a caller ask the purchase screen to attempt a purchase.
 */
package com.telvovan.henle.store.buy;

public interface BuyActivityController {
    void attemptPurchase();
}
