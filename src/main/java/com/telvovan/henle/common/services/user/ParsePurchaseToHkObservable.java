/*
 * Runs a Parse cloud function on subscription and emits the sales unit references found in its
 * result. The only factory, onboarding, fixes the function name and sends hk and part as
 * parameters. The call is synchronous on the subscribing thread, because ParseCloud.callFunction
 * blocks. Any failure reaches the subscriber through onError, wrapped in an ExecutionException.
 */
package com.telvovan.henle.common.services.user;

import com.parse.ParseCloud;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

public final class ParsePurchaseToHkObservable implements Observable.OnSubscribe<List<String>> {

    private final String func;
    private final Map<String, ?> params;

    /**
     * Instances come only from the static factory, which fixes the function name and parameters
     * together.
     */
    private ParsePurchaseToHkObservable(String func, Map<String, ?> params) {
        this.func = func;
        this.params = params;
    }

    public static ParsePurchaseToHkObservable onboarding(String hk, String part) {
        Map<String, String> params = new HashMap<>();
        params.put("hk", hk);
        params.put("part", part);
        return new ParsePurchaseToHkObservable("purchaseOnboardingSalesUnit", params);
    }

    private List<String> getPurchases() throws ExecutionException {

        List<String> purchases = new ArrayList<>();

        try {
            Object result = ParseCloud.callFunction(func, params);
            // A list result yields one reference per element. Any other result is cast to a single
            // ParseObject, so an unexpected type throws ClassCastException, which the catch below
            // wraps.
            if (result instanceof ArrayList) {
                @SuppressWarnings("unchecked") List<ParseObject> list = (List) result;
                for (ParseObject parseObject : list) {
                    purchases.add(parseObject.get("salesUnitReference").toString());
                }
            } else {
                purchases.add(((ParseObject) result).get("salesUnitReference").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExecutionException(e);
        }

        return purchases;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        try {
            // If the subscriber has already left, the blocking cloud call is skipped and nothing
            // is emitted.
            if (subscriber.isUnsubscribed()) return;
            subscriber.onNext(getPurchases());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
