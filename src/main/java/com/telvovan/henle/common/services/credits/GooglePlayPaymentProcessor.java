/*
 * Google Play implementation of PaymentProcessor that runs the purchase flow and credits the user.
 * initialise() must connect the BillingClient before launchPurchaseFlow() can do anything. The
 * chosen bundle is looked up in CreditService to get its Play SkuDetails. Play reports results to
 * onPurchasesUpdated(), which sends each new unacknowledged purchase to the backend through
 * UserService. After the backend succeeds, the purchase is consumed and tracked, and a
 * CreditUpdateEvent is posted. purchaseMap holds purchases between their arrival and their
 * consumption.
 */
package com.telvovan.henle.common.services.credits;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.parse.ParseUser;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.credits.Credit;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class GooglePlayPaymentProcessor implements PurchasesUpdatedListener, PaymentProcessor {
    private final EventBus eventBus;
    private final CreditService creditService;
    private final UserService userService;
    /**
     * Maps a product id to the purchase being processed; an entry is added when Play reports the
     * purchase and removed only after consumption, so further updates for that id are ignored in
     * the meantime.
     */
    private final Map<String, Purchase> purchaseMap = new HashMap<>();
    /**
     * Rebuilt by initialise() when it is missing or closed; release() and launchPurchaseFlow()
     * require initialise() to have created it.
     */
    private BillingClient billingClient;
    private final Context context;

    public GooglePlayPaymentProcessor(Context context, CreditService creditService, UserService userService, EventBus eventBus) {
        this.creditService = creditService;
        this.userService = userService;
        this.eventBus = eventBus;
        this.context = context;
    }


    @Override
    public void querySkuDetails(Set<String> skus, Map<String, Credit> creditsById) {

    }

    @Override
    public void initialise(final InitialisationCallback callback) {
        // connection state 3: the client has been closed and cannot be reused
        if (billingClient == null || billingClient.getConnectionState() == 3) {
            // This object is registered as the purchase listener, so purchase results arrive in
            // onPurchasesUpdated().
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // ready() is called only after a successful setup; on failure or disconnect the
                // caller is not notified.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    callback.ready();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void release() {
        billingClient.endConnection();
    }

    @Override
    public void launchPurchaseFlow(CreditPurchase skuDetails, Activity activity) {
        // When the client is not connected nothing happens, and the caller gets no result.
        if (billingClient.isReady()) {
            billingClient.isFeatureSupported("fff");
            openPayment(skuDetails, activity);
        }
    }

    /**
     * The product must be in CreditService's cache and backed by a GoogleSkuInfo so its Play
     * SkuDetails can be read. Returns the billing response code, or -1 when the client is not
     * ready; launchPurchaseFlow() does not use the value.
     */
    private int openPayment(CreditPurchase skuDetails, Activity activity) {
        CreditPurchase purchase = creditService.findInCache(skuDetails.getProductId());
        SkuDetails details = ((CreditSyncService.GoogleSkuInfo) purchase.getSkuDetails()).getSkuDetails();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        if (billingClient.isReady()) {
            BillingResult responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
            return responseCode.getResponseCode();
        } else {
            return -1;
        }
    }

    @Override
    public void onPurchaseComplete(String productId) {

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only an OK result with a purchase list is processed; any other outcome, such as the user
        // cancelling, still reaches the event posted below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // The first SKU of each purchase is its key, so a purchase is handled once until
                // its entry is removed.
                if (!purchaseMap.containsKey(purchase.getSkus().get(0))) {
                    purchaseMap.put(purchase.getSkus().get(0), purchase);
                    // Purchases that are still pending are recorded but not completed here.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            // if item is purchased
                            completePurchase(purchase);
                        }
                    }
                }
            }
        }
        // Subscribers receive the raw result and purchase list for every update, whether or not a
        // purchase was completed.
        PurchaseUpdateEvent purchaseUpdateEvent = new PurchaseUpdateEvent();
        purchaseUpdateEvent.billingResult = billingResult;
        purchaseUpdateEvent.purchases = purchases;
        eventBus.post(purchaseUpdateEvent);
    }

    /**
     * Sends the product id and token to the backend and then fetches the credit balance; only
     * after both succeed is the purchase consumed, which lets Play sell that product again.
     */
    private void completePurchase(final Purchase purchase) {
        userService.processPurchase(purchase.getSkus().get(0), purchase.getPurchaseToken())
            .flatMap(string -> userService.fetchCreditBalance())
            .subscribe(new SafeSubscriber<>(new Subscriber<ParseUser>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    eventBus.post(new PurchaseUpdateEvent()); // no result: the server refused it
                }

                @Override
                public void onNext(ParseUser parseUser) {
                    ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    // Removing the map entry here lets a later purchase of the same product be
                    // processed.
                    billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
                        purchaseMap.remove(purchase.getSkus().get(0));
                        trackPurchase(purchase.getSkus().get(0));
                        eventBus.post(new CreditUpdateEvent());
                    });
                }
            }));

    }

    /**
     * Tracks only products still in the cache; the credit count comes from the title, which holds
     * the number as text, so "50" parses to 50.
     */
    private void trackPurchase(String productId) {
        CreditPurchase purchase = creditService.findInCache(productId);
        if (purchase != null) {
            double price = purchase.getPriceValue();
            Track.trackCreditPurchase(Integer.parseInt(purchase.getTitle()), price);
        }
    }

    /**
     * Carries the raw Play result; both fields are null when the event is posted after a backend
     * failure.
     */
    public static class PurchaseUpdateEvent {
        public BillingResult billingResult;
        public List<Purchase> purchases;
    }
}
