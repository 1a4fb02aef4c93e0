/*
 * Base class for presenters that sell credits through a PaymentProcessor. Attaching a view
 * initialises the processor with a callback that subclasses may override; destroy releases the
 * processor after the base teardown. Subclasses receive purchase update events themselves and pass
 * them to purchaseUpdated, which tells the view when a payment did not end with an OK billing
 * result. The class also opens the credit purchase dialog, records which screen opened it, and
 * exposes the user's name and local credit balance.
 */
package com.telvovan.henle.credits;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.GooglePlayPaymentProcessor;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.nav.NavActivity;

@SuppressWarnings("unused")
public abstract class PurchasePresenter<T extends PurchasePresenter.View> extends BasePresenter<T> {

    @SuppressWarnings("EmptyMethod")
    public interface View extends PresenterView {
        void showCredits(int credits);

        /** A payment ended without credits: not paid, or refused by the server. */
        default void onPurchaseNotCompleted() {
        }
    }

    private final UserService userService;
    private final PaymentProcessor processor;

    public PurchasePresenter(UserService userService,
                             PaymentProcessor processor,
                             EventBus eventBus) {
        super(eventBus);
        this.userService = userService;
        this.processor = processor;
    }

    @Override
    public void attachView(PresenterView presenterView) {
        super.attachView(presenterView);
        // The processor is initialised on every attach. The default callback does nothing.
        processor.initialise(getPaymentProcessorInitialisationCallback());
    }

    @SuppressWarnings("WeakerAccess")
    protected PaymentProcessor.InitialisationCallback getPaymentProcessorInitialisationCallback() {
        return () -> {
        };
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Released after the base teardown; the processor is not used again after destroy.
        processor.release();
    }

    /** Subclasses subscribe to the event (the bus reads no superclass) and hand it on here. */
    protected void purchaseUpdated(GooglePlayPaymentProcessor.PurchaseUpdateEvent event) {
        // A missing billing result counts as a failure, as does any response code other than OK,
        // such as a user cancellation. An OK result triggers nothing here.
        if (event.billingResult == null || event.billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            doOnView(View::onPurchaseNotCompleted);
        }
    }

    public void onBuyProcessStart(CreditPurchase creditPurchase, Activity activity) {
        // Starts the billing flow on the given activity for the chosen package.
        processor.launchPurchaseFlow(creditPurchase, activity);
    }

    @SuppressWarnings("WeakerAccess")
    protected void showCredit(View view) {

    }

    public void showCreditPurchaseScreen(FragmentActivity activity) {
        CreditsPurchaseDialog.show(activity);
        // Opening from NavActivity is tracked as the user-account entry point. Any other activity
        // is tracked as the store.
        if (activity instanceof NavActivity) {
            Track.viewPurchaseCreditScreenUserAccount();
        } else {
            Track.viewPurchaseCreditScreenStore();
        }
    }

    public String getUserName() {
        return userService.getUserName();
    }

    public int getCreditBalance() {
        // Returns the locally stored balance from the user service; nothing is fetched here.
        return userService.getLocalCreditBalance();
    }
}
