/*
 * Background job that loads the list of credit bundles, matches each one with its Google Play
 * product details and hands the result to CreditService. onHandleWork() connects a BillingClient,
 * and once setup reports OK, fetch() calls the backend credits function. creditToSku() then turns
 * the returned Credit references into a blocking SKU query. On the main thread the resulting list
 * is stored with service.update() and a CreditSyncEvent is posted. If the backend call fails, the
 * credit list bundled in the assets goes through the same SKU lookup instead. Both the onNext and
 * the onError paths end the billing connection.
 */
package com.telvovan.henle.common.services.credits;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.gson.reflect.TypeToken;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.credits.Credit;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.common.utils.Log;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.SyncOnSubscribe;
import rx.observers.SafeSubscriber;
import rx.schedulers.Schedulers;

public class CreditSyncService extends JobIntentService {
    /**
     * Job id passed to enqueueWork; JobIntentService expects the same id every time work is
     * enqueued for this class.
     */
    private static final int JOB_ID = 9915;

    /**
     * Posted on the event bus after the credit cache has been replaced; it carries no data.
     */
    public static class CreditSyncEvent {}
    @Inject CreditService service;
    @Inject UserService userService;
    @Inject HenleApi api;
    @Inject ParseFunctionApi parseFunctionApi;
    @Inject EventBus eventBus;
    /**
     * Created anew on each onHandleWork() call and used by fetch(), creditToSku() and
     * querySkuDetails().
     */
    private BillingClient billingClient;

    /**
     * Called from CreditService.refreshCache(); it only queues the work, and the sync runs later
     * on the job's worker thread.
     */
    public static void sync(Context context) {
        Intent intent = new Intent(context, CreditSyncService.class);
        enqueueWork(context, CreditSyncService.class, JOB_ID, intent);
    }

    public CreditSyncService() {
        // Fields are injected in the constructor because the system creates the service instance.
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The purchase listener does nothing, because this client is used only to query product
        // details.
        billingClient = BillingClient.newBuilder(getApplicationContext())
            .enablePendingPurchases()
            .setListener((billingResult, list) -> {})
            .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // When setup fails nothing is fetched, so the cache stays as it was and
                // CreditService may start another sync on a later getCache().
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    CreditSyncService.this.fetch();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    private void fetch() {
        final Subscriber<List<CreditPurchase>> subscriber = new Subscriber<List<CreditPurchase>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Fall back to the credits bundled with the app
                Type type = new TypeToken<List<Credit>>() {
                }.getType();
                try {
                    List<Credit> response = new GsonCache(getApplicationContext())
                        .fromAssets("credits.json", type);
                    // Credits from the assets go through the same store SKU lookup as credits from
                    // the backend.
                    List<CreditPurchase> result = Objects.requireNonNull(creditToSku(response)).toBlocking().first();
                    service.update(result);
                    eventBus.post(new CreditSyncEvent());

                } catch (IOException e1) {
                    e.printStackTrace();
                    Log.w("Problem reading local credits : " + e1.getMessage());
                }
                billingClient.endConnection();
            }

            @Override
            public void onNext(List<CreditPurchase> results) {
                service.update(results);
                eventBus.post(new CreditSyncEvent());
                billingClient.endConnection();

            }
        };

        // The backend returns a ParseObject wrapper; its result list of Credit is passed to
        // creditToSku(), which blocks on the store query.
        Observable<List<CreditPurchase>> creditsObservable = parseFunctionApi.credits(LocalisationUtils.getSupportedLanguage(), false)
            .map(ParseObject::getResult)
            .flatMap(this::creditToSku);

        // The backend call and the SKU query run on the io scheduler; results arrive on the main
        // thread, where the cache update and the event post happen.
        creditsObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SafeSubscriber<>(subscriber));

    }

    /**
     * Builds one CreditPurchase for each SKU the store returns, links it back to its Credit by
     * reference, and sorts the list by price. Credits that the store does not return are dropped.
     * A null store list gives an empty observable, so no onNext follows.
     */
    private Observable<List<CreditPurchase>> creditToSku(List<Credit> credits) {
        List<CreditPurchase> result = new ArrayList<>();
        ArrayList<String> skus = new ArrayList<>();
        Map<String, Credit> creditMap = new HashMap<>();
        for (Credit c : credits) {
            skus.add(c.getReference());
            // If two credits share a reference, the map keeps the last one, while the SKU list
            // contains the reference twice.
            creditMap.put(c.getReference(), c);
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skus).setType(BillingClient.SkuType.INAPP);
        // Blocks the calling thread until the billing callback delivers the list.
        List<SkuDetails> skuDetailsList = querySkuDetails(params.build()).toBlocking().first();

        if (skuDetailsList == null) return Observable.empty();
        for (SkuDetails sku : skuDetailsList) {
            // requireNonNull throws if the store returns a SKU that was not in the requested list.
            CreditPurchase purchase = new CreditPurchase(Objects.requireNonNull(creditMap.get(sku.getSku())), new GoogleSkuInfo(sku));
            result.add(purchase);
        }
        Collections.sort(result);
        return Observable.just(result);
    }

    /**
     * Turns the asynchronous billing query into an Observable that emits the list once and then
     * completes; the AtomicBoolean makes any later run of the callback emit nothing.
     */
    protected Observable<List<SkuDetails>> querySkuDetails(SkuDetailsParams skuDetailsParams) {
        final AtomicBoolean called = new AtomicBoolean(false);
        return Observable.create(SyncOnSubscribe.createStateless(
            observer -> billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult, list) -> {
                if (!called.get()) {
                    called.set(true);
                    observer.onNext(list);
                    observer.onCompleted();
                }

            })));
    }

    /**
     * SkuInfo backed by a Play SkuDetails; prices are converted from micro-units, so 4990000
     * micros gives 4.99.
     */
    public static class GoogleSkuInfo implements CreditPurchase.SkuInfo {
        private final SkuDetails skuDetails;
        private static final double MICRON_UNiT = 1_000_000;

        public GoogleSkuInfo(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

        @Override
        public String getProductId() {
            return skuDetails.getSku();
        }

        @Override
        public String getDisplayPrice() {
            // Joins the currency code and the plain double, for example "EUR 4.99", instead of
            // using the store's formatted price.
            return skuDetails.getPriceCurrencyCode() + " " + getPriceValue();
        }

        @Override
        public int getCredits() {
            // The credit count is the last dot-separated part of the product id, so "pack.50"
            // gives 50; a last part that is not a number throws NumberFormatException.
            int length = getProductId().split("\\.").length;
            return Integer.parseInt(getProductId().split("\\.")[length - 1]);
        }

        @Override
        public Double getPriceValue() {
            return skuDetails.getPriceAmountMicros() / MICRON_UNiT;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        @Override
        public boolean isStripePayment() {
            // Purchases made through this class are never Stripe payments.
            return false;
        }
    }
}
