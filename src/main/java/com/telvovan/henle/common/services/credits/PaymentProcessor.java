/*
 * Contract for a payment backend with a connect, purchase and release lifecycle;
 * InitialisationCallback.ready() signals that initialise() has finished setting up the connection.
 */
package com.telvovan.henle.common.services.credits;

import android.app.Activity;

import com.telvovan.henle.api.model.credits.Credit;

import java.util.Map;
import java.util.Set;

public interface PaymentProcessor {

    void querySkuDetails(Set<String> skus, Map<String, Credit> creditsById);

    void initialise(InitialisationCallback callback);

    void launchPurchaseFlow(CreditPurchase purchase, Activity activity);

    void release();

    void onPurchaseComplete(String reference);

    interface InitialisationCallback {
        void ready();
    }
}
