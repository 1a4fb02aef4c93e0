/*
 * Callbacks a host activity implements to react to the start, confirmation and end of a credit
 * purchase.
 */
package com.telvovan.henle.common.fragments.credits;

import com.telvovan.henle.common.services.credits.CreditPurchase;

public interface BuyCreditProvider {

    void onBuyProcessStart(CreditPurchase creditPurchase);

    void onBuyEnd(CreditPurchase creditPurchase);

    void onConfirmationContinue(CreditPurchase item);
}
