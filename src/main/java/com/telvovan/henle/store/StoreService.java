/*
 * Fetches search criteria, banners and carousels from the Parse function API in the supported
 * language and keeps the last result of each in memory. Each method returns the cached value when
 * one exists and forceRefresh is false. Otherwise it calls the API on the io scheduler, updates
 * the cache in its map step and delivers the result on the Android main thread.
 */
package com.telvovan.henle.store;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.banners.Banner;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.search.SearchCriteria;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.utils.LocalisationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreService {

    private final ParseFunctionApi parseApi;
    private final Config config;
    private List<Banner> banners;
    private List<Carousel> carousels;
    private SearchCriteria searchCriteria;

    public StoreService(ParseFunctionApi parseApi, Config config) {
        this.parseApi = parseApi;
        this.config = config;
    }

    public Observable<List<Carousel>> allCarousels(boolean forceRefresh) {
        // The cache is written only after a request succeeds, so a failed call leaves the previous
        // list in place.
        if (carousels != null && !forceRefresh) return Observable.just(carousels);
        return parseApi.carousels(LocalisationUtils.getSupportedLanguage(), false)
                .map(response -> {
                    List<Carousel> carousels = new ArrayList<>();
                    for (Carousel c : response.getResult()) {
                        // Carousels with neither buyables nor authors are dropped; four results
                        // with one empty carousel yield three.
                        if (c.getBuyables().size() > 0 || c.getAuthors().size() > 0) carousels.add(c);
                    }
                    this.carousels = carousels;
                    return carousels;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchCriteria> searchCriteria(boolean forceRefresh) {
        if (!forceRefresh && searchCriteria != null) return Observable.just(searchCriteria);
        return parseApi.searchCriteria(LocalisationUtils.getSupportedLanguage(), false)
                .map(response -> {
                    // Also stored in config as well as in this service's own cache.
                    config.setSearchCriteria(response.getResult());
                    this.searchCriteria = response.getResult();
                    return response.getResult();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Banner>> allBanners(boolean forceRefresh) {
        if (banners != null && !forceRefresh) return Observable.just(banners);
        // The assignment inside map both caches the list and returns it as the result.
        return  parseApi.getBanners(LocalisationUtils.getSupportedLanguage(), false)
                .map(resp -> banners = resp.getResults())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
