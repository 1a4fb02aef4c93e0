/*
 * Implements PaymentProcessor, but launching the purchase flow returns without using the purchase
 * or the activity.
 */
package com.telvovan.henle.common.services.credits;

import android.app.Activity;

public class StripePaymentProcessor implements PaymentProcessor {

    @Override
    public void launchPurchaseFlow(CreditPurchase creditPurchase, Activity activity) {

    }

}
