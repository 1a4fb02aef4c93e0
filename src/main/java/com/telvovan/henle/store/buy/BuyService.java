/*
 * Loads the data a buy screen needs for one buyable: its sales units from the library service, and
 * its related buyables and store items from the Parse function API. The buyable is fixed at
 * construction and decides whether bundle or work-variant requests are sent. Sales units and
 * related buyables are kept in fields after a reload, so a call with reloadData false reuses the
 * last result. The related and store-item streams subscribe on the io scheduler and deliver on the
 * Android main thread.
 */
package com.telvovan.henle.store.buy;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.request.BuyableRequest;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.api.model.parse.store.StoreItems;
import com.telvovan.henle.api.model.s3.AddFingeringFunc;
import com.telvovan.henle.api.model.sales_units.Related;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyService {

    private final Buyable buyable;
    private final HenleApi api;
    private final S3Api s3Api;
    private final ParseFunctionApi parseApi;
    private final LibraryService libraryService;

    private List<SalesUnit> salesUnits;
    private List<Buyable> related;

    public BuyService(HenleApi api, S3Api s3Api, ParseFunctionApi parseApi, Buyable buyable, LibraryService libraryService) {
        this.buyable = buyable;
        this.api = api;
        this.s3Api = s3Api;
        this.parseApi = parseApi;
        this.libraryService = libraryService;
    }

    /**
     * With reloadData true, fetches purchases as sales units, passes them through AddFingeringFunc
     * and stores the list in salesUnits as it flows by. With false, emits the stored list, which
     * is null until a reload has emitted.
     */
    public Observable<List<SalesUnit>> salesUnits(boolean reloadData) {
        if (reloadData) {
            return getSalesUnit()
                    .map(new AddFingeringFunc(s3Api))
                    .map(salesUnits -> this.salesUnits = salesUnits);
        }
        return Observable.just(salesUnits);
    }

    private Observable<List<SalesUnit>> getSalesUnit() {
        return libraryService.getPurchasesAsSalesUnits(false, buyable);
    }

    public Observable<List<Buyable>> related(boolean reloadData) {
        // A cached list is reused unless a reload is asked for; a null cache always triggers a
        // fetch.
        if (this.related != null && !reloadData) {
            return Observable.just(this.related);
        }
        return getRelated()
                .map(parseRelated -> {
                    Carousel carousel = parseRelated.getResult().getCarousel();

                    // Only a result with a carousel is cached, so an empty answer is fetched again
                    // on the next call.
                    if (carousel != null) {
                        return this.related = new ArrayList<>(carousel.getBuyables());
                    }
                    return new ArrayList<Buyable>();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Observable<ParseObject<Related>> getRelated() {
        // The request type follows the buyable: bundles and work variants are looked up with
        // different requests keyed by the same hk.
        if (buyable.isBundle()) {
            return parseApi.getRelated(LocalisationUtils.getSupportedLanguage(), BuyableRequest.forBundle(buyable.getHk()));
        }
        return parseApi.getRelated(LocalisationUtils.getSupportedLanguage(), BuyableRequest.forWorkVariant(buyable.getHk()));
    }

    public Observable<StoreItems> getStoreItem() {
        return getStoreItem(buyable.getHk(), buyable.isBundle());
    }

    /**
     * Makes the same bundle-or-work-variant choice as getRelated, but for any hk; the Parse
     * wrapper is reduced to its result before delivery on the main thread.
     */
    public Observable<StoreItems> getStoreItem(String hk, boolean isBundle) {
        if (isBundle) {
            return parseApi.getStoreItem(LocalisationUtils.getSupportedLanguage(), BuyableRequest.forBundle(hk)).map(ParseObject::getResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
        return parseApi.getStoreItem(LocalisationUtils.getSupportedLanguage(), BuyableRequest.forWorkVariant(hk)).map(ParseObject::getResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public void update(SimplifiedSalesUnit salesUnit) {
        // Passes the unit's hk and its part reference to the library service; nothing is returned
        // to observe.
        libraryService.download(salesUnit.getHk(), salesUnit.getPart().getReference());
    }
}
