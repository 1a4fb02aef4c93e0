/*
 * Declares the Retrofit interface for the Parse cloud functions. A service is meant to be obtained
 * through ParseApiClient.api with the functions flag set, so that a failed HTTP answer reaches
 * subscribers as ParseApiException instead of a parsed body. Each method returns a cold
 * Observable: nothing is sent until it is subscribed, and each new subscription sends the request
 * again. Most answers are read through the ParseObject wrapper. A few are read directly as
 * SuccessMessage, BannerResponse or a plain Object.
 */
package com.telvovan.henle.api;

import com.telvovan.henle.api.model.banners.BannerResponse;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.credits.Credit;
import com.telvovan.henle.api.model.library.LibraryWorkVariantResponse;
import com.telvovan.henle.api.model.parse.LibraryResponse;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.parse.Purchase;
import com.telvovan.henle.api.model.parse.Splash;
import com.telvovan.henle.api.model.parse.StripeResponse;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.api.model.parse.UserCredits;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.api.model.parse.ValidateUser;
import com.telvovan.henle.api.model.parse.request.AmazonPurchaseRequest;
import com.telvovan.henle.api.model.parse.request.BuyableRequest;
import com.telvovan.henle.api.model.parse.request.DeleteUser;
import com.telvovan.henle.api.model.parse.request.LibraryRefRequest;
import com.telvovan.henle.api.model.parse.request.LibraryRequest;
import com.telvovan.henle.api.model.parse.request.MakePurchaseRequest;
import com.telvovan.henle.api.model.parse.request.PurchaseRequest;
import com.telvovan.henle.api.model.parse.request.RegisterDeviceRequest;
import com.telvovan.henle.api.model.parse.request.RemoveTransferredPurchaseRequest;
import com.telvovan.henle.api.model.parse.request.ScoreUriRequest;
import com.telvovan.henle.api.model.parse.request.SearchRequest;
import com.telvovan.henle.api.model.parse.request.SignUpRequest;
import com.telvovan.henle.api.model.parse.request.SplashRequest;
import com.telvovan.henle.api.model.parse.request.StripeRequest;
import com.telvovan.henle.api.model.parse.request.UpdatePlaylists;
import com.telvovan.henle.api.model.parse.request.UserDataTransferRequest;
import com.telvovan.henle.api.model.parse.store.StoreItems;
import com.telvovan.henle.api.model.sales_units.Related;
import com.telvovan.henle.api.model.search.SearchCriteria;
import com.telvovan.henle.api.model.search.SearchResponse;
import com.telvovan.henle.api.model.store.ScoreUri;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Parse cloud functions, base <server_address>/parse/functions/: each method is
 * POST functions/<method name> with the app id, session token and installation id headers
 * (ParseApiClient); the request object, if any, is the JSON body. lang goes as query
 * ?lang=en|de|zh|ja|ko and the flag as query &dev=false|true (always false: live content);
 * parse-server merges query and body into request.params, so cloud code reads
 * request.params.lang and request.params.dev (a string). Answers are {"result": ...}; an error
 * {"code", "error"} becomes ParseApiException (209 = session expired; the error text
 * "notloggedin" makes a library sync end quietly).
 */
public interface ParseFunctionApi {

    @POST("getUserSettings")
    Observable<ParseObject<UserSettings>> getUserSettings();

    /**
     * Uses the same bodiless form as getUserSettings, with its own answer model.
     */
    @POST("validateUser")
    Observable<ParseObject<ValidateUser>> validateUser();

    @POST("splash")
    Observable<ParseObject<Splash>> splash(@Body SplashRequest request);

    /**
     * The answer is read as a bare SuccessMessage rather than through the ParseObject wrapper that
     * most functions here use.
     */
    @POST("initiateUserDataTransfer")
    Observable<SuccessMessage> initiateUserDataTransfer(@Body UserDataTransferRequest request);

    /**
     * Typed as Object, so Gson builds generic maps and lists from the answer; callers can rely
     * only on whether it succeeded or failed.
     */
    @POST("acceptUserDataTransfer")
    Observable<Object> acceptUserDataTransfer();

    /**
     * creditBalance and credits take the same lang and dev queries; creditBalance answers one
     * balance model, while credits answers a list of Credit.
     */
    @POST("creditBalance")
    Observable<ParseObject<UserCredits>> creditBalance(@Query("lang") String lang, @Query("dev") boolean dev);

    @POST("credits")
    Observable<ParseObject<List<Credit>>> credits(@Query("lang") String lang, @Query("dev") boolean dev);

    /**
     * A taken e-mail arrives as ParseApiException with code 202, which callers read through
     * ParseException.getCode().
     */
    @POST("signUpUser")
    Observable<ParseObject<Object>> signUpUser(@Body SignUpRequest request);

    @POST("processPurchase")
    Observable<ParseObject<Object>> processPurchase(@Body PurchaseRequest request);

    /**
     * The store-specific counterpart of processPurchase, with its own request type; its answer is
     * likewise left untyped.
     */
    @POST("processAmazonPurchase")
    Observable<ParseObject<Object>> processAmazonPurchase(@Body AmazonPurchaseRequest request);

    @POST("purchaseSalesUnit")
    Observable<ParseObject<Purchase>> purchaseSalesUnit(@Body MakePurchaseRequest request);

    /**
     * Uses the same request and answer types as purchaseSalesUnit; only the function name differs.
     */
    @POST("purchaseOnboardingSalesUnit")
    Observable<ParseObject<Purchase>> purchaseOnboardingSalesUnit(@Body MakePurchaseRequest request);

    /**
     * This device's launch (ForegroundBackgroundListener), so it shows among the user's devices.
     */
    @POST("registerDevice")
    Observable<SuccessMessage> registerDevice(@Body RegisterDeviceRequest request);

    /**
     * The body reuses the UserSettings.Device model instead of a separate request class.
     */
    @POST("logOutDevice")
    Observable<SuccessMessage> logOutDevice(@Body UserSettings.Device device);

    @POST("requestAccountPurchaseHistory")
    Observable<ParseObject<Object>> requestAccountPurchaseHistory();

    @POST("deleteUser")
    Observable<ParseObject<Object>> deleteUser(@Body DeleteUser request);

    @POST("removeTransferredPurchase")
    Observable<SuccessMessage> removeTransferredPurchase(@Body RemoveTransferredPurchaseRequest request);

    @POST("stripePaymentIntent")
    Observable<ParseObject<StripeResponse>> stripePaymentIntent(@Body StripeRequest request);

    @POST("getPlaylists")
    Observable<ParseObject<List<Playlist>>> getPlaylists();

    @POST("updatePlaylists")
    Observable<ParseObject<List<Playlist>>> updatePlaylists(@Body UpdatePlaylists request);

    /**
     * search takes lang but no dev flag, unlike carousels, searchCriteria and getBanners.
     */
    @POST("search")
    Observable<ParseObject<SearchResponse>> search(@Query("lang") String lang, @Body SearchRequest request);

    @POST("carousels")
    Observable<ParseObject<List<Carousel>>> carousels(@Query("lang") String lang, @Query("dev") boolean dev);

    @POST("searchCriteria")
    Observable<ParseObject<SearchCriteria>> searchCriteria(@Query("lang") String lang, @Query("dev") boolean dev);

    /**
     * Not wrapped in ParseObject; BannerResponse models the whole answer itself.
     */
    @POST("getBanners")
    Observable<BannerResponse> getBanners(@Query("lang") String lang, @Query("dev") boolean dev);

    /**
     * getRelated and getStoreItem send the same BuyableRequest body and differ only in their
     * answer model.
     */
    @POST("getRelated")
    Observable<ParseObject<Related>> getRelated(@Query("lang") String lang, @Body BuyableRequest request);

    @POST("getStoreItem")
    Observable<ParseObject<StoreItems>> getStoreItem(@Query("lang") String lang, @Body BuyableRequest request);

    @POST("getLibraryMetadata")
    Observable<ParseObject<List<LibraryWorkVariantResponse>>> getLibraryMetadata(@Query("lang") String lang, @Body LibraryRefRequest request);

    @POST("getFullLibrary")
    Observable<ParseObject<LibraryResponse>> getFullLibrary(@Query("lang") String lang, @Body LibraryRequest request);

    /**
     * Takes dev but no lang, and lists the body before the query; Retrofit matches parameters by
     * their annotations, so this order has no effect.
     */
    @POST("getDownloadURLForWorkVariant")
    Observable<ParseObject<ScoreUri>> getDownloadURLForWorkVariant(@Body ScoreUriRequest request, @Query("dev") boolean dev);
}
