/*
 * Declares how the app-wide objects are built for Dagger. Each @Provides method constructs one
 * service, API interface, presenter or cache. Dagger fills each method's parameters with the
 * results of other provides methods, so the graph is wired by parameter type rather than by
 * explicit calls. Every method carries @ApplicationScope, so a component bound to that scope
 * builds each object once and shares it. For example, the single LibraryService is handed to
 * UserService, PlaylistService, MainPresenter, SessionExpiryPresenter and
 * ForegroundBackgroundListener. The Context given to the constructor is the only state the module
 * holds, and most providers reuse it.
 */
package com.telvovan.henle.common.dagger;

import android.content.Context;

import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.accountexpiry.AccountExpiredPresenter;
import com.telvovan.henle.api.ApiClient;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.HenleApiClient;
import com.telvovan.henle.api.ParseApiClient;
import com.telvovan.henle.api.ParseFilesApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.S3ApiClient;
import com.telvovan.henle.common.ForegroundBackgroundListener;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.cache.FileManager;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.AppEventBus;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.GooglePlayPaymentProcessor;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.NetworkUtils;
import com.telvovan.henle.credits.CreditsPurchasePresenter;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;
import com.telvovan.henle.splash.MainPresenter;
import com.telvovan.henle.splash.SessionExpiryPresenter;
import com.telvovan.henle.splash.SplashService;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {

    /**
     * Captured once at construction. Providers needing a Context read this field directly, except
     * providePreferenceService, which receives the Context binding as a parameter; that binding
     * returns this same field through provideAppContext.
     */
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    /**
     * Puts the module's Context into the graph so it can be injected like any other dependency, as
     * providePreferenceService does.
     */
    @Provides @ApplicationScope
    public Context provideAppContext() {
        return context;
    }

    @Provides @ApplicationScope
    public Config provideConfig() {
        return new Config();
    }

    @Provides @ApplicationScope
    public EventBus provideEventBus() { return new AppEventBus(); }

    /**
     * Binds the ApiClient interface to the HenleApiClient implementation; provideHenleApi consumes
     * it to produce HenleApi.
     */
    @Provides @ApplicationScope
    public ApiClient providesApiClient() {
        return new HenleApiClient();
    }

    @Provides @ApplicationScope
    public MVPLifeCycle provideMVPLifeCycle() {
        return new MVPLifeCycle();
    }

    /**
     * The HenleApi instance comes from the client's api method given the interface class. Because
     * both bindings are scoped, one client and one HenleApi are shared.
     */
    @Provides @ApplicationScope
    public HenleApi provideHenleApi(ApiClient client) {
        return client.api(HenleApi.class);
    }

    /**
     * The base URL is the server_address string resource followed by a fixed path. This method
     * builds its own ParseApiClient instead of taking one from the graph, and passes false as the
     * second constructor argument where provideParseFunctionApi passes true.
     */
    @Provides @ApplicationScope
    public ParseFilesApi providesParseApi() {
        String endpoint = context.getString(com.telvovan.henle.R.string.server_address) + "/parse/files/YOUR_PARSE_APP_ID/";
        return new ParseApiClient(endpoint, false).api(ParseFilesApi.class);
    }

    /**
     * Uses the same server_address resource with a "/parse/functions/" suffix, so both Parse
     * endpoints move together when that resource changes. The result is injected into UserService,
     * PlaylistService, LibraryService and ForegroundBackgroundListener.
     */
    @Provides @ApplicationScope
    public ParseFunctionApi provideParseFunctionApi() {
        return new ParseApiClient(context.getString(com.telvovan.henle.R.string.server_address) + "/parse/functions/", true)
                .api(ParseFunctionApi.class);
    }

    /**
     * The presenter is application-scoped, so every screen that injects it gets the same instance.
     * All seven of its collaborators also come from this module.
     */
    @Provides @ApplicationScope
    public MainPresenter provideSplashPresenter(EventBus eventBus, LibraryService libraryService, CreditService creditService, AboutService aboutService, SplashService splashService, PlaylistService playlistService, PreferenceService preferenceService) {
        return new MainPresenter(eventBus, libraryService, creditService, aboutService, splashService, playlistService, preferenceService);
    }

    @Provides @ApplicationScope
    public SplashService provideSplashService(UserService userService) {
        return new SplashService(userService);
    }

    @Provides @ApplicationScope
    public AccountExpiredPresenter provideAccountExpiredPresenter(UserService userService) {
        return new AccountExpiredPresenter(userService);
    }

    /**
     * Besides the three injected objects, the listener also receives the module's Context
     * directly.
     */
    @Provides @ApplicationScope
    public ForegroundBackgroundListener provideForegroundBackgroundListener(ParseFunctionApi parseApi, PreferenceService preferenceService, LibraryService libraryService) {
        return new ForegroundBackgroundListener(context, parseApi, preferenceService, libraryService);
    }

    @Provides @ApplicationScope
    public SessionExpiryPresenter provideSessionExpiryPresenter(EventBus eventBus, UserService userService, LibraryService libraryService) {
        return new SessionExpiryPresenter(eventBus, userService, libraryService);
    }

    /**
     * UserService depends on LibraryService and PlaylistService, and PlaylistService also depends
     * on LibraryService. LibraryService must therefore not come to depend on either of them, or
     * the graph would form a cycle that Dagger rejects.
     */
    @Provides
    @ApplicationScope
    public UserService provideUserService(LibraryService libraryService, PlaylistService playlistService, PreferenceService preferenceService, ParseFunctionApi parseApi, EventBus eventBus) {
        return new UserService(libraryService, playlistService, preferenceService, parseApi, eventBus);
    }

    /**
     * A new NetworkUtils.Manager is built here from the Context rather than injected, so it is not
     * shared with other objects. The constructor takes its arguments in a different order from
     * this method's parameters.
     */
    @Provides
    @ApplicationScope
    public PlaylistService providePlaylistService(LibraryService libraryService, ParseFunctionApi parseApi, EventBus eventBus, GsonCache gsonCache) {
        NetworkUtils.Manager networkManager = new NetworkUtils.Manager(context);
        return new PlaylistService(parseApi, gsonCache, libraryService, networkManager, eventBus);
    }

    /**
     * The client is a binding of its own so that providesS3Api receives the single scoped client.
     */
    @Provides @ApplicationScope
    public S3ApiClient providesS3ApiClient() {
        return new S3ApiClient();
    }

    @Provides @ApplicationScope
    public S3Api providesS3Api(S3ApiClient client) {
        return client.api(S3Api.class);
    }

    /**
     * The parameter shadows the field, but it holds the same object because provideAppContext
     * returns that field.
     */
    @Provides @ApplicationScope
    public PreferenceService providePreferenceService(Context context) {
        return new PreferenceService(context);
    }

    @Provides @ApplicationScope
    public GsonCache provideGsonCache() {
        return new GsonCache(context);
    }

    @Provides @ApplicationScope
    public HenleDownloadManager provideLibraryDownloadManager() {
        return new HenleDownloadManager(context);
    }

    /**
     * LibraryService depends only on caches, the download manager, the two APIs and preferences,
     * and sits beneath UserService, PlaylistService and the presenters that inject it. Its
     * constructor takes the Context first, and henleApi before parseFunctionApi, which is not the
     * parameter order here.
     */
    @Provides @ApplicationScope
    public LibraryService provideLibraryService(LibraryCacheManager cacheManager, HenleDownloadManager downloadManager, ParseFunctionApi parseFunctionApi, HenleApi henleApi, GsonCache gsonCache, PreferenceService preferenceService) {
        return new LibraryService(context, cacheManager, henleApi, parseFunctionApi, downloadManager, gsonCache, preferenceService);
    }

    @Provides @ApplicationScope
    public CreditService provideCreditService() {
        return new CreditService(context);
    }

    @Provides @ApplicationScope
    public LibraryCacheManager provideLibraryCacheManager() {
        return new LibraryCacheManager();
    }

    @Provides
    @ApplicationScope
    public FileManager provideFileManager() {
        return new FileManager(context);
    }

    @Provides
    @ApplicationScope
    public AboutService provideAboutService() {
        return new AboutService(context);
    }

    @Provides
    @ApplicationScope
    public CreditsPurchasePresenter providePurchasePresenter(UserService userService, CreditService creditService, EventBus eventBus) {
        return new CreditsPurchasePresenter(userService, creditService, eventBus);
    }

    @Provides
    @ApplicationScope
    public AnnotationSymbolCache provideAnnotationSymbolCache() {
        return new AnnotationSymbolCache();
    }

    /**
     * Binds PaymentProcessor to the Google Play implementation. The constructor receives
     * creditService before userService, the reverse of the parameter order.
     */
    @Provides
    @ApplicationScope
    public PaymentProcessor providePaymentProcessor(UserService userService, CreditService creditService, EventBus eventBus) {
        return new GooglePlayPaymentProcessor(context, creditService, userService, eventBus);
    }
}
