package com.telvovan.henle.api;

import com.telvovan.henle.api.model.onboarding_index.OnboardingResponse;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Catalogue API, base <server_address>/api/ (HenleApiClient), plain GETs answering JSON.
 */
public interface HenleApi {

    @GET("salesunits/workvariant/{hk}")
    Observable<List<SalesUnit>> salesUnitsWorkVariant(@Path("hk") String hk);

    /**
     * purchased: the owned work variant hks by part reference, {"<partRef>":["<hk>",...]}, as
     * URL-encoded JSON (StringUtils.encodeJson), so it is sent as is.
     */
    @GET("salesunits/bundle/{hk}")
    Observable<List<SalesUnit>> salesUnitsBundle(@Path("hk") String hk, @Query(value = "purchased", encoded = true) String purchased);

    @GET("workvariant/{hk}")
    Observable<HenleWorkVariant> workVariant(@Path("hk") String hk);

    @GET("onboarding/index")
    Observable<OnboardingResponse> onboardingIndex();
}
