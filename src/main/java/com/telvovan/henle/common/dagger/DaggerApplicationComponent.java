/*
 * Builds and holds the application's object graph with Dagger. A Builder takes the one required
 * ApplicationModule and creates ApplicationComponentImpl, whose initialize method sets up one
 * provider per binding. Each provider is wrapped in DoubleCheck, so the module's factory runs
 * once, on the first get(), and that result is reused for the life of the component. The accessor
 * methods hand out these shared instances. The inject methods push them into objects that other
 * code constructs, such as activities, fragments, services, views, deserializers and Rx
 * observables. A provider that depends on others is created after them in initialize, and no
 * object is built until something first asks for it.
 */
package com.telvovan.henle.common.dagger;

import android.content.Context;

import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.HenleApplication_MembersInjector;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.about.sync.AboutSyncService;
import com.telvovan.henle.about.sync.AboutSyncService_MembersInjector;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog_MembersInjector;
import com.telvovan.henle.accountexpiry.AccountExpiredPresenter;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.analytics.Track_MembersInjector;
import com.telvovan.henle.annotations.SaveAnnotationsService;
import com.telvovan.henle.annotations.SaveAnnotationsService_MembersInjector;
import com.telvovan.henle.annotations.keyboard.KeyboardRecyclerView;
import com.telvovan.henle.annotations.keyboard.KeyboardRecyclerView_MembersInjector;
import com.telvovan.henle.api.ApiClient;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFilesApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.S3ApiClient;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerDeserializer_MembersInjector;
import com.telvovan.henle.api.model.score.layer_annotation.StavesDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.StavesDeserializer_MembersInjector;
import com.telvovan.henle.common.ExternalLibraryConfig;
import com.telvovan.henle.common.ExternalLibraryConfig_MembersInjector;
import com.telvovan.henle.common.ForegroundBackgroundListener;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.cache.FileManager;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.search.filters.FilterSection;
import com.telvovan.henle.common.search.filters.rules.FilterRuleDecorator;
import com.telvovan.henle.common.search.filters.rules.FilterRuleDecorator_MembersInjector;
import com.telvovan.henle.common.search.filters.ui.FilterItemViewHolder;
import com.telvovan.henle.common.search.filters.ui.FilterItemViewHolder_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.CreditSyncService;
import com.telvovan.henle.common.services.credits.CreditSyncService_MembersInjector;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.credits.CreditsPurchaseDialog;
import com.telvovan.henle.credits.CreditsPurchaseDialog_MembersInjector;
import com.telvovan.henle.credits.CreditsPurchasePresenter;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryDownloadIntentService;
import com.telvovan.henle.library.sync.LibraryDownloadIntentService_MembersInjector;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncIntentService;
import com.telvovan.henle.library.sync.LibrarySyncIntentService_MembersInjector;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager_MembersInjector;
import com.telvovan.henle.library.sync.cache.ScoreDownloadIntentService;
import com.telvovan.henle.library.sync.cache.ScoreDownloadIntentService_MembersInjector;
import com.telvovan.henle.library.ui.TransferOptionsFragment;
import com.telvovan.henle.library.ui.TransferOptionsFragment_MembersInjector;
import com.telvovan.henle.score.book.model.BookTagsConverter;
import com.telvovan.henle.score.book.model.BookTagsConverter_MembersInjector;
import com.telvovan.henle.score.popup.recording.FetchWorkVariantRecordingsObservable;
import com.telvovan.henle.score.popup.recording.FetchWorkVariantRecordingsObservable_MembersInjector;
import com.telvovan.henle.score.popup.recording.VolumeBroadcastReceiver;
import com.telvovan.henle.score.popup.recording.VolumeBroadcastReceiver_MembersInjector;
import com.telvovan.henle.score.recording.FetchHenleRecordingsObservable;
import com.telvovan.henle.score.recording.FetchHenleRecordingsObservable_MembersInjector;
import com.telvovan.henle.score.rx.FetchWorkVariantObservable;
import com.telvovan.henle.score.rx.FetchWorkVariantObservable_MembersInjector;
import com.telvovan.henle.score.rx.LoadUserDataObservable;
import com.telvovan.henle.score.rx.LoadUserDataObservable_MembersInjector;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable_MembersInjector;
import com.telvovan.henle.score.rx.SaveScoreUserDataAndAnnotationsJsonToParseObservable;
import com.telvovan.henle.score.rx.SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector;
import com.telvovan.henle.score.rx.ScorePagesGeneratorObservable;
import com.telvovan.henle.score.rx.ScorePagesGeneratorObservable_MembersInjector;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable_MembersInjector;
import com.telvovan.henle.score.rx.WriteScoreUserDataJsonObservable;
import com.telvovan.henle.score.rx.WriteScoreUserDataJsonObservable_MembersInjector;
import com.telvovan.henle.splash.CreateShareAnnotationFileObservable;
import com.telvovan.henle.splash.CreateShareAnnotationFileObservable_MembersInjector;
import com.telvovan.henle.splash.ImportShareAnnotationFileObservable;
import com.telvovan.henle.splash.ImportShareAnnotationFileObservable_MembersInjector;
import com.telvovan.henle.splash.MainActivity;
import com.telvovan.henle.splash.MainActivity_MembersInjector;
import com.telvovan.henle.splash.MainPresenter;
import com.telvovan.henle.splash.SessionExpiryDialog;
import com.telvovan.henle.splash.SessionExpiryDialog_MembersInjector;
import com.telvovan.henle.splash.SessionExpiryPresenter;
import com.telvovan.henle.splash.SplashService;
import com.telvovan.henle.store.buy.PartLayout;
import com.telvovan.henle.store.buy.PartLayout_MembersInjector;
import com.telvovan.henle.store.carousel.CarouselRowLayout;
import com.telvovan.henle.store.carousel.CarouselRowLayout_MembersInjector;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers reach a component only through builder(). The constructor below is private, and the
 * implementing class is private to this holder, so callers see it only through the
 * ApplicationComponent interface.
 */
public final class DaggerApplicationComponent {
  /**
   * Has no state and is never instantiated; the holder exists only to host builder() and the
   * nested classes.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder. Two components built from two builders hold separate sets of
   * singletons, even when both are given the same module object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every binding is a DoubleCheck-wrapped provider held in a field. Each binding therefore
   * behaves as a singleton within this one component instance, not across the whole process.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Each Provider field is assigned once, inside initialize, which only the constructor calls.
     * The accessors and inject helpers only read these fields, so they are set before any method
     * of this object can run.
     */
    private Provider<MVPLifeCycle> provideMVPLifeCycleProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<ApiClient> providesApiClientProvider;

    /**
     * Wraps a factory that takes the ApiClient provider. The first henleApi() call or inject that
     * needs HenleApi therefore also builds the ApiClient, unless it already exists.
     */
    private Provider<HenleApi> provideHenleApiProvider;

    private Provider<Config> provideConfigProvider;

    /**
     * Has no public accessor. It is read only as a dependency of LibraryService and by the
     * LibrarySyncIntentService injection, so both receive the same LibraryCacheManager object.
     */
    private Provider<LibraryCacheManager> provideLibraryCacheManagerProvider;

    private Provider<HenleDownloadManager> provideLibraryDownloadManagerProvider;

    private Provider<ParseFunctionApi> provideParseFunctionApiProvider;

    private Provider<GsonCache> provideGsonCacheProvider;

    private Provider<PreferenceService> providePreferenceServiceProvider;

    private Provider<LibraryService> provideLibraryServiceProvider;

    private Provider<PlaylistService> providePlaylistServiceProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<S3ApiClient> providesS3ApiClientProvider;

    private Provider<S3Api> providesS3ApiProvider;

    private Provider<ParseFilesApi> providesParseApiProvider;

    private Provider<CreditService> provideCreditServiceProvider;

    private Provider<FileManager> provideFileManagerProvider;

    private Provider<AboutService> provideAboutServiceProvider;

    private Provider<AnnotationSymbolCache> provideAnnotationSymbolCacheProvider;

    /**
     * Read only as a dependency of the splash presenter factory. Nothing else in this component
     * hands out SplashService.
     */
    private Provider<SplashService> provideSplashServiceProvider;

    private Provider<MainPresenter> provideSplashPresenterProvider;

    private Provider<PaymentProcessor> providePaymentProcessorProvider;

    /**
     * Read only by injectHenleApplication. The listener is built the first time the application
     * object is injected.
     */
    private Provider<ForegroundBackgroundListener> provideForegroundBackgroundListenerProvider;

    /**
     * This presenter and the two below are reached only through dialog injection. Because of
     * DoubleCheck, every dialog of one kind receives the same presenter object, along with any
     * state it still holds.
     */
    private Provider<CreditsPurchasePresenter> providePurchasePresenterProvider;

    private Provider<AccountExpiredPresenter> provideAccountExpiredPresenterProvider;

    private Provider<SessionExpiryPresenter> provideSessionExpiryPresenterProvider;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Construction wires the whole graph, but it only wraps factories. No module provide method
     * runs here, so a failing provide method throws only at the first get() of that binding.
     */
    private ApplicationComponentImpl(ApplicationModule module) {
      initialize(module);
    }

    /**
     * Order matters in this method. Each factory captures the provider values passed to create at
     * the moment of the call, so every dependency field must already be assigned. For example, if
     * the LibraryService assignment moved above PreferenceService, its factory would receive null
     * instead of a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule module) {
      // Takes nothing but the module, so it can be placed anywhere in the sequence.
      this.provideMVPLifeCycleProvider =
          DoubleCheck.provider(ApplicationModule_ProvideMVPLifeCycleFactory.create(
              module));
      // Many bindings depend on the application context, PreferenceService first among them, so it
      // is assigned near the top, ahead of every provider that takes it.
      this.provideAppContextProvider =
          DoubleCheck.provider(ApplicationModule_ProvideAppContextFactory.create(
              module));
      this.provideEventBusProvider =
          DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(
              module));
      // ApiClient must be assigned before the HenleApi factory below, which receives this
      // provider.
      this.providesApiClientProvider =
          DoubleCheck.provider(ApplicationModule_ProvidesApiClientFactory.create(
              module));
      // The factory receives the provider itself, not an ApiClient instance. Creating HenleApi
      // therefore waits until its own first get(), and at that point it asks the ApiClient
      // provider for its single instance.
      this.provideHenleApiProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideHenleApiFactory.create(
                  module, providesApiClientProvider));
      this.provideConfigProvider =
          DoubleCheck.provider(ApplicationModule_ProvideConfigFactory.create(
              module));
      // Depends only on the module here. Any fields that injectLibraryCacheManager would fill are
      // not set on the instance this provider returns.
      this.provideLibraryCacheManagerProvider =
          DoubleCheck.provider(ApplicationModule_ProvideLibraryCacheManagerFactory.create(
              module));
      this.provideLibraryDownloadManagerProvider =
          DoubleCheck.provider(ApplicationModule_ProvideLibraryDownloadManagerFactory.create(
              module));
      this.provideParseFunctionApiProvider =
          DoubleCheck.provider(ApplicationModule_ProvideParseFunctionApiFactory.create(
              module));
      this.provideGsonCacheProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideGsonCacheFactory.create(module));
      // Needs the context provider assigned above. PreferenceService is itself a dependency of
      // LibraryService, UserService, the splash presenter and the foreground listener, so it must
      // come before all of them.
      this.providePreferenceServiceProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidePreferenceServiceFactory.create(
                  module, provideAppContextProvider));
      // LibraryService has six dependencies, all assigned above. Worked trace of a first get(): it
      // builds the cache manager, the download manager, ParseFunctionApi, HenleApi (with
      // ApiClient), GsonCache, and PreferenceService (with Context), each once. It then calls the
      // module with those instances, and later calls return the same LibraryService.
      this.provideLibraryServiceProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideLibraryServiceFactory.create(
                  module,
                  provideLibraryCacheManagerProvider,
                  provideLibraryDownloadManagerProvider,
                  provideParseFunctionApiProvider,
                  provideHenleApiProvider,
                  provideGsonCacheProvider,
                  providePreferenceServiceProvider));
      // Must follow LibraryService, which it takes as a dependency. The playlist service and every
      // other consumer share that one LibraryService object.
      this.providePlaylistServiceProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidePlaylistServiceFactory.create(
                  module,
                  provideLibraryServiceProvider,
                  provideParseFunctionApiProvider,
                  provideEventBusProvider,
                  provideGsonCacheProvider));
      // Depends on both LibraryService and PlaylistService, so it must come after both. A first
      // userService() call with nothing built yet creates LibraryService and its six dependencies,
      // then PlaylistService and EventBus, and finally the UserService itself.
      this.provideUserServiceProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideUserServiceFactory.create(
                  module,
                  provideLibraryServiceProvider,
                  providePlaylistServiceProvider,
                  providePreferenceServiceProvider,
                  provideParseFunctionApiProvider,
                  provideEventBusProvider));
      // S3ApiClient is a separate binding from ApiClient; only the S3Api factory below consumes
      // it.
      this.providesS3ApiClientProvider =
          DoubleCheck.provider(ApplicationModule_ProvidesS3ApiClientFactory.create(
              module));
      // S3Api needs the S3ApiClient provider assigned just above. This S3Api is the same instance
      // that amazonApi() returns and that AboutSyncService receives.
      this.providesS3ApiProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidesS3ApiFactory.create(
                  module, providesS3ApiClientProvider));
      // This is the ParseFilesApi binding. It is separate from the ParseFunctionApi binding above
      // and takes only the module.
      this.providesParseApiProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidesParseApiFactory.create(module));
      this.provideCreditServiceProvider =
          DoubleCheck.provider(ApplicationModule_ProvideCreditServiceFactory.create(
              module));
      this.provideFileManagerProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideFileManagerFactory.create(module));
      this.provideAboutServiceProvider =
          DoubleCheck.provider(ApplicationModule_ProvideAboutServiceFactory.create(
              module));
      this.provideAnnotationSymbolCacheProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideAnnotationSymbolCacheFactory.create(
                  module));
      // Needs UserService, so it comes after it. The first get() of SplashService can therefore
      // pull in the whole UserService chain.
      this.provideSplashServiceProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideSplashServiceFactory.create(
                  module, provideUserServiceProvider));
      // Takes seven providers, and all of them must already be assigned. Worked trace: when
      // MainActivity is injected first, this get() builds EventBus, LibraryService and its chain,
      // CreditService, AboutService, and SplashService with UserService and PlaylistService, each
      // at most once. splashPresenter() later returns this same presenter.
      this.provideSplashPresenterProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideSplashPresenterFactory.create(
                  module,
                  provideEventBusProvider,
                  provideLibraryServiceProvider,
                  provideCreditServiceProvider,
                  provideAboutServiceProvider,
                  provideSplashServiceProvider,
                  providePlaylistServiceProvider,
                  providePreferenceServiceProvider));
      // Depends on UserService, CreditService and EventBus, so it must come after all three. The
      // processor it returns is the shared instance that paymentProcessor() hands out.
      this.providePaymentProcessorProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidePaymentProcessorFactory.create(
                  module,
                  provideUserServiceProvider,
                  provideCreditServiceProvider,
                  provideEventBusProvider));
      // Its three dependencies are all assigned above. This listener is built the first time
      // HenleApplication is injected, and that also builds LibraryService if nothing has yet.
      this.provideForegroundBackgroundListenerProvider =
          DoubleCheck.provider(ApplicationModule_ProvideForegroundBackgroundListenerFactory.create(
              module,
              provideParseFunctionApiProvider,
              providePreferenceServiceProvider,
              provideLibraryServiceProvider));
      // Same three dependencies as the payment processor, but a separate binding, so the presenter
      // and the processor are distinct objects.
      this.providePurchasePresenterProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvidePurchasePresenterFactory.create(
                  module,
                  provideUserServiceProvider,
                  provideCreditServiceProvider,
                  provideEventBusProvider));
      // Needs only UserService. All AccountExpiredDialog instances share the presenter that
      // results.
      this.provideAccountExpiredPresenterProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideAccountExpiredPresenterFactory.create(
                  module, provideUserServiceProvider));
      // Needs EventBus, UserService and LibraryService, which is why it is assigned last, after
      // all of them exist.
      this.provideSessionExpiryPresenterProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideSessionExpiryPresenterFactory.create(
                  module,
                  provideEventBusProvider,
                  provideUserServiceProvider,
                  provideLibraryServiceProvider));
    }

    /**
     * Accessors only delegate to their provider. The first call builds the object and anything it
     * depends on, and later calls return the cached object, so callers must not expect a fresh
     * instance on each call.
     */
    @Override
    public MVPLifeCycle mvpLifeCycle() {
      return provideMVPLifeCycleProvider.get();
    }

    @Override
    public Context context() {
      // Returns the application context from the module, the same object given to every inject
      // helper that takes a Context.
      return provideAppContextProvider.get();
    }

    @Override
    public EventBus eventBus() {
      // The same EventBus object is injected into fragments, dialogs, services, views and
      // MainActivity, which is what lets them reach each other through it.
      return provideEventBusProvider.get();
    }

    @Override
    public ApiClient apiClient() {
      return providesApiClientProvider.get();
    }

    @Override
    public HenleApi henleApi() {
      return provideHenleApiProvider.get();
    }

    @Override
    public Config config() {
      return provideConfigProvider.get();
    }

    @Override
    public UserService userService() {
      // The first call can trigger the full chain of LibraryService, PlaylistService,
      // PreferenceService, ParseFunctionApi and EventBus.
      return provideUserServiceProvider.get();
    }

    @Override
    public S3ApiClient s3ApiClient() {
      return providesS3ApiClientProvider.get();
    }

    @Override
    public S3Api amazonApi() {
      // Returns the S3Api binding, not S3ApiClient. Its first call also builds the S3ApiClient.
      return providesS3ApiProvider.get();
    }

    @Override
    public ParseFilesApi parseApi() {
      // Returns the ParseFilesApi binding from providesParseApiProvider, which
      // LoadUserDataObservable also receives. It is not the ParseFunctionApi returned below.
      return providesParseApiProvider.get();
    }

    @Override
    public ParseFunctionApi parseFunctionApi() {
      return provideParseFunctionApiProvider.get();
    }

    @Override
    public PreferenceService preferenceService() {
      return providePreferenceServiceProvider.get();
    }

    @Override
    public GsonCache cache() {
      // Returns the shared GsonCache, the same instance LibraryService, PlaylistService and the
      // JSON observables receive.
      return provideGsonCacheProvider.get();
    }

    @Override
    public LibraryService libraryService() {
      return provideLibraryServiceProvider.get();
    }

    @Override
    public CreditService creditService() {
      return provideCreditServiceProvider.get();
    }

    @Override
    public HenleDownloadManager libraryDownloadManager() {
      // Returns the HenleDownloadManager held in provideLibraryDownloadManagerProvider, the one
      // LibraryService and the annotation and user-data observables also use.
      return provideLibraryDownloadManagerProvider.get();
    }

    @Override
    public FileManager fileManager() {
      return provideFileManagerProvider.get();
    }

    @Override
    public AboutService aboutService() {
      return provideAboutServiceProvider.get();
    }

    @Override
    public AnnotationSymbolCache symbolCache() {
      // One AnnotationSymbolCache serves both deserializers and KeyboardRecyclerView.
      return provideAnnotationSymbolCacheProvider.get();
    }

    @Override
    public MainPresenter splashPresenter() {
      // Returns a MainPresenter, the same object that injectMainActivity puts into MainActivity.
      return provideSplashPresenterProvider.get();
    }

    @Override
    public PlaylistService playlistService() {
      return providePlaylistServiceProvider.get();
    }

    @Override
    public PaymentProcessor paymentProcessor() {
      return providePaymentProcessorProvider.get();
    }

    /**
     * Each public inject delegates to a private helper and drops the helper's return value. The
     * object passed in is filled in place, and its fields are set in the order the helper lists
     * them.
     */
    @Override
    public void inject(HenleApplication application) {
      injectHenleApplication(application);
    }

    /**
     * Injection follows the declared parameter type. Any object passed through this overload has
     * only the two BaseFragment fields set here: EventBus and Context.
     */
    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(ExternalLibraryConfig config) {
      injectExternalLibraryConfig(config);
    }

    @Override
    public void inject(BaseDialogFragment fragment) {
      injectBaseDialogFragment(fragment);
    }

    @Override
    public void inject(LibrarySyncIntentService service) {
      injectLibrarySyncIntentService(service);
    }

    @Override
    public void inject(PartLayout layout) {
      injectPartLayout(layout);
    }

    @Override
    public void inject(Track track) {
      injectTrack(track);
    }

    @Override
    public void inject(PaymentProcessor processor) {
    }

    @Override
    public void inject(CreditSyncService service) {
      injectCreditSyncService(service);
    }

    @Override
    public void inject(VolumeBroadcastReceiver receiver) {
      injectVolumeBroadcastReceiver(receiver);
    }

    @Override
    public void inject(AboutSyncService service) {
      injectAboutSyncService(service);
    }

    @Override
    public void inject(CreditsPurchaseDialog dialog) {
      injectCreditsPurchaseDialog(dialog);
    }

    @Override
    public void inject(SplashService service) {
    }

    @Override
    public void inject(LoadUserDataObservable observable) {
      injectLoadUserDataObservable(observable);
    }

    @Override
    public void inject(WriteAnnotationsJsonObservable observable) {
      injectWriteAnnotationsJsonObservable(observable);
    }

    @Override
    public void inject(ReadAnnotationsJsonObservable observable) {
      injectReadAnnotationsJsonObservable(observable);
    }

    @Override
    public void inject(ScorePagesGeneratorObservable observable) {
      injectScorePagesGeneratorObservable(observable);
    }

    @Override
    public void inject(StavesDeserializer deserializer) {
      injectStavesDeserializer(deserializer);
    }

    @Override
    public void inject(FingeringLayerDeserializer deserializer) {
      injectFingeringLayerDeserializer(deserializer);
    }

    @Override
    public void inject(FilterSection section) {
    }

    @Override
    public void inject(FilterRuleDecorator decorator) {
      injectFilterRuleDecorator(decorator);
    }

    @Override
    public void inject(FilterItemViewHolder holder) {
      injectFilterItemViewHolder(holder);
    }

    @Override
    public void inject(SaveAnnotationsService service) {
      injectSaveAnnotationsService(service);
    }

    @Override
    public void inject(FetchWorkVariantRecordingsObservable observable) {
      injectFetchWorkVariantRecordingsObservable(observable);
    }

    @Override
    public void inject(FetchHenleRecordingsObservable observable) {
      injectFetchHenleRecordingsObservable(observable);
    }

    @Override
    public void inject(WriteScoreUserDataJsonObservable observable) {
      injectWriteScoreUserDataJsonObservable(observable);
    }

    @Override
    public void inject(SaveScoreUserDataAndAnnotationsJsonToParseObservable observable) {
      injectSaveScoreUserDataAndAnnotationsJsonToParseObservable(observable);
    }

    @Override
    public void inject(CreateShareAnnotationFileObservable observable) {
      injectCreateShareAnnotationFileObservable(observable);
    }

    @Override
    public void inject(FetchWorkVariantObservable observable) {
      injectFetchWorkVariantObservable(observable);
    }

    @Override
    public void inject(ImportShareAnnotationFileObservable observable) {
      injectImportShareAnnotationFileObservable(observable);
    }

    @Override
    public void inject(OnboardingService service) {
    }

    @Override
    public void inject(BookTagsConverter converter) {
      injectBookTagsConverter(converter);
    }

    @Override
    public void inject(KeyboardRecyclerView view) {
      injectKeyboardRecyclerView(view);
    }

    /**
     * Sets only the UserService field declared for BaseActivity. An activity passed through this
     * overload gets nothing else from this component.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void inject(AccountExpiredDialog dialog) {
      injectAccountExpiredDialog(dialog);
    }

    @Override
    public void inject(SessionExpiryDialog dialog) {
      injectSessionExpiryDialog(dialog);
    }

    @Override
    public void inject(TransferOptionsFragment fragment) {
      injectTransferOptionsFragment(fragment);
    }

    @Override
    public void inject(ScoreDownloadIntentService service) {
      injectScoreDownloadIntentService(service);
    }

    /**
     * Fills an existing LibraryCacheManager passed in by the caller. The instance held by
     * provideLibraryCacheManagerProvider is not routed through this method by the component
     * itself.
     */
    @Override
    public void inject(LibraryCacheManager manager) {
      injectLibraryCacheManager(manager);
    }

    @Override
    public void inject(LibraryDownloadIntentService service) {
      injectLibraryDownloadIntentService(service);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(CarouselRowLayout layout) {
      injectCarouselRowLayout(layout);
    }

    /**
     * The first call builds the foreground listener, together with ParseFunctionApi,
     * PreferenceService and LibraryService if they do not exist yet.
     */
    private HenleApplication injectHenleApplication(HenleApplication instance) {
      HenleApplication_MembersInjector.injectForegroundBackgroundListener(instance,
          provideForegroundBackgroundListenerProvider.get());
      return instance;
    }

    /**
     * The event bus is set before the context. Either get() may be the first one and construct its
     * singleton at that moment.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Gives the config object the shared UserService and EventBus. The first of these may build
     * the whole UserService chain.
     */
    private ExternalLibraryConfig injectExternalLibraryConfig(ExternalLibraryConfig instance) {
      ExternalLibraryConfig_MembersInjector.injectUserService(
          instance, provideUserServiceProvider.get());
      ExternalLibraryConfig_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseDialogFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * The service receives the same LibraryCacheManager that was handed to LibraryService, so both
     * work on one cache manager object.
     */
    private LibrarySyncIntentService injectLibrarySyncIntentService(
        LibrarySyncIntentService instance) {
      LibrarySyncIntentService_MembersInjector.injectLibraryService(
          instance, provideLibraryServiceProvider.get());
      LibrarySyncIntentService_MembersInjector.injectUserService(
          instance, provideUserServiceProvider.get());
      LibrarySyncIntentService_MembersInjector.injectCacheManager(
          instance, provideLibraryCacheManagerProvider.get());
      LibrarySyncIntentService_MembersInjector.injectEventBus(
          instance, provideEventBusProvider.get());
      return instance;
    }

    private PartLayout injectPartLayout(PartLayout instance) {
      PartLayout_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private Track injectTrack(Track instance) {
      Track_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
      Track_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Sets five fields: CreditService, UserService, HenleApi, ParseFunctionApi and EventBus.
     * Getting HenleApi here also builds ApiClient if nothing has needed it yet.
     */
    private CreditSyncService injectCreditSyncService(CreditSyncService instance) {
      CreditSyncService_MembersInjector.injectService(instance, provideCreditServiceProvider.get());
      CreditSyncService_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      CreditSyncService_MembersInjector.injectApi(instance, provideHenleApiProvider.get());
      CreditSyncService_MembersInjector.injectParseFunctionApi(instance, provideParseFunctionApiProvider.get());
      CreditSyncService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private VolumeBroadcastReceiver injectVolumeBroadcastReceiver(VolumeBroadcastReceiver instance) {
      VolumeBroadcastReceiver_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * The api field receives the S3Api binding. The prefService field receives the same
     * PreferenceService that LibraryService uses.
     */
    private AboutSyncService injectAboutSyncService(AboutSyncService instance) {
      AboutSyncService_MembersInjector.injectApi(instance, providesS3ApiProvider.get());
      AboutSyncService_MembersInjector.injectFileManager(instance, provideFileManagerProvider.get());
      AboutSyncService_MembersInjector.injectPrefService(instance, providePreferenceServiceProvider.get());
      AboutSyncService_MembersInjector.injectService(instance, provideAboutServiceProvider.get());
      AboutSyncService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * Hands the shared purchase presenter to each dialog, so a dialog created later sees the
     * presenter as earlier dialogs left it.
     */
    private CreditsPurchaseDialog injectCreditsPurchaseDialog(CreditsPurchaseDialog instance) {
      CreditsPurchaseDialog_MembersInjector.injectPresenter(instance, providePurchasePresenterProvider.get());
      return instance;
    }

    /**
     * Receives ParseFilesApi, not ParseFunctionApi, along with Context and the shared GsonCache.
     */
    private LoadUserDataObservable injectLoadUserDataObservable(LoadUserDataObservable instance) {
      LoadUserDataObservable_MembersInjector.injectParseApi(instance, providesParseApiProvider.get());
      LoadUserDataObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      LoadUserDataObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      return instance;
    }

    /**
     * The write and read annotation observables receive the same four singletons: Context,
     * GsonCache, HenleDownloadManager and UserService.
     */
    private WriteAnnotationsJsonObservable injectWriteAnnotationsJsonObservable(
        WriteAnnotationsJsonObservable instance) {
      WriteAnnotationsJsonObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      WriteAnnotationsJsonObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      WriteAnnotationsJsonObservable_MembersInjector.injectLibraryDownloadManager(instance, provideLibraryDownloadManagerProvider.get());
      WriteAnnotationsJsonObservable_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    private ReadAnnotationsJsonObservable injectReadAnnotationsJsonObservable(
        ReadAnnotationsJsonObservable instance) {
      ReadAnnotationsJsonObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      ReadAnnotationsJsonObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      ReadAnnotationsJsonObservable_MembersInjector.injectLibraryDownloadManager(instance, provideLibraryDownloadManagerProvider.get());
      ReadAnnotationsJsonObservable_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    private ScorePagesGeneratorObservable injectScorePagesGeneratorObservable(
        ScorePagesGeneratorObservable instance) {
      ScorePagesGeneratorObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Receives the shared symbol cache. The fingering deserializer and KeyboardRecyclerView get
     * the same cache.
     */
    private StavesDeserializer injectStavesDeserializer(StavesDeserializer instance) {
      StavesDeserializer_MembersInjector.injectSymbolCache(instance, provideAnnotationSymbolCacheProvider.get());
      return instance;
    }

    private FingeringLayerDeserializer injectFingeringLayerDeserializer(
        FingeringLayerDeserializer instance) {
      FingeringLayerDeserializer_MembersInjector.injectSymbolCache(instance, provideAnnotationSymbolCacheProvider.get());
      return instance;
    }

    /**
     * Receives the Config binding, which otherwise is reached only through the config() accessor.
     */
    private FilterRuleDecorator injectFilterRuleDecorator(FilterRuleDecorator instance) {
      FilterRuleDecorator_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      return instance;
    }

    private FilterItemViewHolder injectFilterItemViewHolder(FilterItemViewHolder instance) {
      FilterItemViewHolder_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private SaveAnnotationsService injectSaveAnnotationsService(SaveAnnotationsService instance) {
      SaveAnnotationsService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private FetchWorkVariantRecordingsObservable injectFetchWorkVariantRecordingsObservable(
        FetchWorkVariantRecordingsObservable instance) {
      FetchWorkVariantRecordingsObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      FetchWorkVariantRecordingsObservable_MembersInjector.injectLibraryService(instance, provideLibraryServiceProvider.get());
      return instance;
    }

    private FetchHenleRecordingsObservable injectFetchHenleRecordingsObservable(
        FetchHenleRecordingsObservable instance) {
      FetchHenleRecordingsObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      FetchHenleRecordingsObservable_MembersInjector.injectLibraryService(instance, provideLibraryServiceProvider.get());
      return instance;
    }

    private WriteScoreUserDataJsonObservable injectWriteScoreUserDataJsonObservable(
        WriteScoreUserDataJsonObservable instance) {
      WriteScoreUserDataJsonObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      WriteScoreUserDataJsonObservable_MembersInjector.injectLibraryDownloadManager(instance, provideLibraryDownloadManagerProvider.get());
      WriteScoreUserDataJsonObservable_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    /**
     * Receives only GsonCache and Context. No Parse API binding is injected here.
     */
    private SaveScoreUserDataAndAnnotationsJsonToParseObservable injectSaveScoreUserDataAndAnnotationsJsonToParseObservable(
        SaveScoreUserDataAndAnnotationsJsonToParseObservable instance) {
      SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    private CreateShareAnnotationFileObservable injectCreateShareAnnotationFileObservable(
        CreateShareAnnotationFileObservable instance) {
      CreateShareAnnotationFileObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      CreateShareAnnotationFileObservable_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      return instance;
    }

    /**
     * Receives LibraryService and PlaylistService. Both share their LibraryService, so the
     * observable and the playlist service see one library.
     */
    private FetchWorkVariantObservable injectFetchWorkVariantObservable(
        FetchWorkVariantObservable instance) {
      FetchWorkVariantObservable_MembersInjector.injectLibraryService(instance, provideLibraryServiceProvider.get());
      FetchWorkVariantObservable_MembersInjector.injectPlaylistService(instance, providePlaylistServiceProvider.get());
      return instance;
    }

    /**
     * Receives four singletons: LibraryService, HenleApi, Context and UserService. The first
     * inject may build HenleApi with its ApiClient, and UserService with its chain.
     */
    private ImportShareAnnotationFileObservable injectImportShareAnnotationFileObservable(
        ImportShareAnnotationFileObservable instance) {
      ImportShareAnnotationFileObservable_MembersInjector.injectLibraryService(instance, provideLibraryServiceProvider.get());
      ImportShareAnnotationFileObservable_MembersInjector.injectHenleApi(instance, provideHenleApiProvider.get());
      ImportShareAnnotationFileObservable_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      ImportShareAnnotationFileObservable_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    private BookTagsConverter injectBookTagsConverter(BookTagsConverter instance) {
      BookTagsConverter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    private KeyboardRecyclerView injectKeyboardRecyclerView(KeyboardRecyclerView instance) {
      KeyboardRecyclerView_MembersInjector.injectAnnotationSymbolCache(instance, provideAnnotationSymbolCacheProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    private AccountExpiredDialog injectAccountExpiredDialog(AccountExpiredDialog instance) {
      AccountExpiredDialog_MembersInjector.injectPresenter(instance, provideAccountExpiredPresenterProvider.get());
      return instance;
    }

    private SessionExpiryDialog injectSessionExpiryDialog(SessionExpiryDialog instance) {
      SessionExpiryDialog_MembersInjector.injectPresenter(instance, provideSessionExpiryPresenterProvider.get());
      return instance;
    }

    private TransferOptionsFragment injectTransferOptionsFragment(TransferOptionsFragment instance) {
      TransferOptionsFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * The field set through injectApi receives ParseFunctionApi.
     */
    private ScoreDownloadIntentService injectScoreDownloadIntentService(
        ScoreDownloadIntentService instance) {
      ScoreDownloadIntentService_MembersInjector.injectApi(instance, provideParseFunctionApiProvider.get());
      return instance;
    }

    /**
     * Sets GsonCache, HenleDownloadManager and Context on whatever instance the caller passes in.
     * LibraryService gets the same download manager.
     */
    private LibraryCacheManager injectLibraryCacheManager(LibraryCacheManager instance) {
      LibraryCacheManager_MembersInjector.injectGsonCache(instance, provideGsonCacheProvider.get());
      LibraryCacheManager_MembersInjector.injectDownloadManager(instance, provideLibraryDownloadManagerProvider.get());
      LibraryCacheManager_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      return instance;
    }

    private LibraryDownloadIntentService injectLibraryDownloadIntentService(
        LibraryDownloadIntentService instance) {
      LibraryDownloadIntentService_MembersInjector.injectLibraryService(instance, provideLibraryServiceProvider.get());
      LibraryDownloadIntentService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * The presenter is set before the event bus. Getting the presenter may be what first builds
     * the EventBus, and the next line reuses that same EventBus.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSplashPresenter(instance, provideSplashPresenterProvider.get());
      MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }

    private CarouselRowLayout injectCarouselRowLayout(CarouselRowLayout instance) {
      // The field named E receives the shared EventBus.
      CarouselRowLayout_MembersInjector.injectE(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Collects the single module dependency before build() is called. A builder can be reused, and
   * each build() gives a new component.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called. build() checks it before creating the
     * component.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so the field never
     * goes from set back to null. Calling this again replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when no module was set. Each call
     * creates a new component with its own singletons, so calling it twice with one module gives
     * two EventBus objects, two UserService objects, and so on.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }
}
