/*
 * Purchase presenter for the buy screen, built on PurchasePresenter with the same services. It
 * records at construction whether the user is an institution member, and it shows the credit
 * balance when the base class asks for credits.
 */
package com.telvovan.henle.store.buy;

import android.content.Context;

import com.telvovan.henle.common.fragments.credits.PurchasePresenter;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

public class BuyActivityPresenter extends PurchasePresenter<BuyActivityPresenter.View> {
    private final boolean isInstitutionMember;

    public BuyActivityPresenter(Context context, CreditService creditService, UserService userService, PaymentProcessor paymentProcessor, EventBus eventBus) {
        super(context, creditService, userService, paymentProcessor, eventBus);
        // Read once here, so a membership change after construction is not reflected by
        // isInstitutionMember().
        this.isInstitutionMember = userService.isInstitutionMember();
    }

    public boolean isInstitutionMember() {
        return isInstitutionMember;
    }

    @Override protected void showCredit(PurchasePresenter.View view) {
        // Shows the balance from the inherited getCreditBalance.
        view.showCredits(getCreditBalance());
    }

    public interface View extends PurchasePresenter.View {}
}
