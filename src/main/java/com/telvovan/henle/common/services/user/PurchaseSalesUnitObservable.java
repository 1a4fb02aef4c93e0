/*
 * Buys a sales unit through the "purchaseSalesUnit" Parse cloud function when subscribed. It then
 * blocks until the user's credit balance has been re-fetched, and emits the purchased sales unit
 * references. A ComboSalesUnit is bought as two separate calls: its special unit first, then its
 * main unit. All work runs synchronously on the subscribing thread, and any exception is sent to
 * onError.
 */
package com.telvovan.henle.common.services.user;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.telvovan.henle.api.model.sales_units.ComboSalesUnit;
import com.telvovan.henle.api.model.sales_units.SalesUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class PurchaseSalesUnitObservable implements Observable.OnSubscribe<List<String>> {

    private final SalesUnit salesUnit;
    private final UserService userService;

    public PurchaseSalesUnitObservable(SalesUnit salesUnit, UserService userService) {
        this.salesUnit = salesUnit;
        this.userService = userService;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {

        try {
            if (subscriber.isUnsubscribed()) return;

            List<String> purchases = salesUnit instanceof ComboSalesUnit ?
                    purchaseComboSalesUnit((ComboSalesUnit) salesUnit) :
                    purchaseSalesUnit(salesUnit);

            // update credits left
            userService.fetchCreditBalance()
                    .toBlocking()
                    .first();

            // Emission happens only after the balance refresh returns. If that refresh throws, the
            // subscriber gets onError instead of the references, even though the purchase call has
            // finished.
            subscriber.onNext(purchases);
            subscriber.onCompleted();

        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * The price is sent as a decimal string of the display price, so 5 becomes "5". A list result
     * gives one reference per element; otherwise the result must be a single ParseObject.
     */
    private List<String> purchaseSalesUnit(SalesUnit salesUnit) throws ParseException {

        Map<String, String> params = new HashMap<>();
        params.put("hk", salesUnit.getHk());
        params.put("part", salesUnit.getPart().getReference());
        params.put("price", Integer.toString(salesUnit.getDisplayPrice()));

        List<String> purchases = new ArrayList<>();
        Object result = ParseCloud.callFunction("purchaseSalesUnit", params);
        if (result instanceof ArrayList) {
            @SuppressWarnings("unchecked")
            List<ParseObject> list = (List) result;
            for (ParseObject parseObject : list) {
                purchases.add(parseObject.get("salesUnitReference").toString());
            }
        } else {
            purchases.add(((ParseObject) result).get("salesUnitReference").toString());
        }
        return purchases;
    }

    /**
     * If the second purchase throws, the references from the first are dropped and only the
     * exception propagates.
     */
    private List<String> purchaseComboSalesUnit(ComboSalesUnit comboSalesUnit) throws ParseException {
        List<String> universalSrefs = new ArrayList<>();
        universalSrefs.addAll(purchaseSalesUnit(comboSalesUnit.getSpecialSalesUnit()));
        universalSrefs.addAll(purchaseSalesUnit(comboSalesUnit.getSalesUnit()));
        return universalSrefs;
    }
}
