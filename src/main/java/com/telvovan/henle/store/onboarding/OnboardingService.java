/*
 * Wraps the two server calls of onboarding: index fetches the offered sales units and buy
 * purchases one. Both subscribe on a new thread and deliver on the Android main thread, so callers
 * can update views in their callbacks.
 */
package com.telvovan.henle.store.onboarding;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.onboarding_index.OnboardingResponse;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.api.model.parse.Purchase;
import com.telvovan.henle.api.model.parse.request.MakePurchaseRequest;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnboardingService {

    private final HenleApi henleApi;
    private final ParseFunctionApi parseApi;
    private final LibraryService libraryService;

    public OnboardingService(HenleApi henleApi, ParseFunctionApi parseApi, LibraryService libraryService) {
        this.henleApi = henleApi;
        this.parseApi = parseApi;
        this.libraryService = libraryService;
    }

    public Observable<List<OnboardingSalesUnit>> index() {
        return henleApi.onboardingIndex().map(OnboardingResponse::getList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> buy(SalesUnit unit) {
        // The purchase request carries the unit's hk and its part's reference.
        return parseApi.purchaseOnboardingSalesUnit(new MakePurchaseRequest(unit.getHk(), unit.getPart()
                .getReference()))
                .map(response -> {
                    // This map runs before observeOn, so the quick library sync for the bought
                    // unit's hk starts on the worker thread; the reference it returns may be null,
                    // which the presenter handles.
                    libraryService.quickSync(unit.getHk());
                    // The result is cast to Purchase; any other result type throws here and
                    // reaches the subscriber as an error.
                    return ((Purchase) response.getResult()).getSalesUnitReference();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
