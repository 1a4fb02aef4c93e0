/*
 * Shared presenter logic for screens that sell credits. It opens the credit list, the Stripe
 * confirmation dialog and the checkout dialog, reacts to a finished purchase, and exposes the
 * user's balance and login state. A purchase moves from onBuyProcessStart to the confirmation
 * dialog, and onConfirmationContinue then opens checkout. Finally, onBuyEnd records analytics,
 * tells the view the product was bought and pushes the new balance.
 */
package com.telvovan.henle.common.fragments.credits;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telvovan.henle.account.AccountActivity;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

public abstract class PurchasePresenter<T extends PurchasePresenter.View> extends BasePresenter<T> {

    private final UserService userService;
    private final CreditService creditService;

    public PurchasePresenter(
            Context context,
            CreditService creditService,
            UserService userService,
            PaymentProcessor paymentProcessor,
            EventBus eventBus
    ) {
        super(eventBus);
        this.creditService = creditService;
        this.userService = userService;
    }


    /**
     * Opens the confirmation dialog for the chosen bundle; checkout opens later through
     * onConfirmationContinue.
     */
    public void onBuyProcessStart(CreditPurchase creditPurchase, AppCompatActivity activity) {
        StripeConfirmationFragment.show(activity, creditPurchase);
    }

    public void onConfirmationContinue(CreditPurchase item, AppCompatActivity activity) {
        StripeCheckoutPurchaseFragment.show(activity, item);
    }

    /**
     * Runs in this order: analytics first, then the view's purchased callback, then refreshCredit,
     * which reads the locally stored balance.
     */
    public void onBuyEnd(CreditPurchase creditPurchase) {
        trackPurchase(creditPurchase.getProductId());
        view.ifPresent(view -> view.onProductPurchased(creditPurchase.getProductId()));
        refreshCredit();
    }

    public void showCreditPurchaseScreen(AppCompatActivity baseActivity) {
        CreditsPurchaseFragment.show(baseActivity);
        // The analytics event depends on the host: AccountActivity counts as the account screen
        // and any other activity counts as the store.
        if (baseActivity instanceof AccountActivity) {
            //Track: Buy credits launched from my Account
            Track.viewPurchaseCreditScreenUserAccount();
        } else {
            //Track: Buy credits launched from Store
            Track.viewPurchaseCreditScreenStore();
        }
    }

    protected String getUserName() {
        return userService.getUserName();
    }

    public int getCreditBalance() {
        return userService.getLocalCreditBalance();
    }

    /**
     * Logged in means the user is not anonymous.
     */
    public boolean isUserLoggedIn() {
        return !userService.isUserAnonymous();
    }

    public void refreshCredit() {
        view.ifPresent(view ->
                view.showCredits(getCreditBalance())
        );
    }

    /**
     * Products missing from the cache are not tracked. The title is parsed as the credit count, so
     * a non-numeric title makes parseInt throw NumberFormatException.
     */
    private void trackPurchase(String productId) {
        CreditPurchase creditPurchase = creditService.findInCache(productId);
        if (creditPurchase != null) {
            double price = creditPurchase.getPriceValue();
            Track.trackCreditPurchase(Integer.parseInt(creditPurchase.getTitle()), price);
        }
    }

    protected void showCredit(View view) {
        //nop
    }

    public interface View extends PresenterView {

        void billingUnavailable();

        void onProductPurchaseFail();

        void onProductPurchased(String productId);

        void showCredits(int credit);
    }
}
