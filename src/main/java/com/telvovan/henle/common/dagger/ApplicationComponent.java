/*
 * Dagger component for the application scope, built from ApplicationModule. Its provision methods
 * hand out the module's API clients, caches, services and presenter. Its inject methods fill the
 * @Inject members of objects passed to them, such as the application, activities, fragments,
 * dialogs, views, services, Rx observables and Gson deserializers. Each such object must be passed
 * to its inject method before its injected fields are read. Bindings with this component's scope
 * are created once per component instance and shared by every caller.
 */
package com.telvovan.henle.common.dagger;

import android.content.Context;

import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.about.sync.AboutSyncService;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.annotations.SaveAnnotationsService;
import com.telvovan.henle.annotations.keyboard.KeyboardRecyclerView;
import com.telvovan.henle.api.ApiClient;
import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFilesApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.S3ApiClient;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.StavesDeserializer;
import com.telvovan.henle.common.ExternalLibraryConfig;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.cache.FileManager;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.search.filters.FilterSection;
import com.telvovan.henle.common.search.filters.rules.FilterRuleDecorator;
import com.telvovan.henle.common.search.filters.ui.FilterItemViewHolder;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.CreditSyncService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.credits.CreditsPurchaseDialog;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryDownloadIntentService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncIntentService;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;
import com.telvovan.henle.library.sync.cache.ScoreDownloadIntentService;
import com.telvovan.henle.library.ui.TransferOptionsFragment;
import com.telvovan.henle.score.book.model.BookTagsConverter;
import com.telvovan.henle.score.popup.recording.FetchWorkVariantRecordingsObservable;
import com.telvovan.henle.score.popup.recording.VolumeBroadcastReceiver;
import com.telvovan.henle.score.recording.FetchHenleRecordingsObservable;
import com.telvovan.henle.score.rx.FetchWorkVariantObservable;
import com.telvovan.henle.score.rx.LoadUserDataObservable;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.SaveScoreUserDataAndAnnotationsJsonToParseObservable;
import com.telvovan.henle.score.rx.ScorePagesGeneratorObservable;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.WriteScoreUserDataJsonObservable;
import com.telvovan.henle.splash.CreateShareAnnotationFileObservable;
import com.telvovan.henle.splash.ImportShareAnnotationFileObservable;
import com.telvovan.henle.splash.MainActivity;
import com.telvovan.henle.splash.MainPresenter;
import com.telvovan.henle.splash.SessionExpiryDialog;
import com.telvovan.henle.splash.SplashService;
import com.telvovan.henle.store.buy.PartLayout;
import com.telvovan.henle.store.carousel.CarouselRowLayout;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.Component;

@ApplicationScope
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent extends BaseComponent {

	/**
	 * Provision methods also set what a component declaring this one as a dependency can see; a
	 * type not returned here is unavailable to it even if ApplicationModule binds it.
	 */
	HenleApi henleApi();

	S3Api amazonApi();

	S3ApiClient s3ApiClient();

	GsonCache cache();

	LibraryService libraryService();

	PlaylistService playlistService();

	PreferenceService preferenceService();

	CreditService creditService();

	PaymentProcessor paymentProcessor();

  UserService userService();

	MVPLifeCycle mvpLifeCycle();

	ParseFilesApi parseApi();

	ParseFunctionApi parseFunctionApi();

	/**
	 * Context has its own binding here, so other bindings and dependent components can receive it
	 * as a parameter.
	 */
	Context context();

	HenleDownloadManager libraryDownloadManager();

	/**
	 * Only the return type decides which binding a provision method returns; the name
	 * splashPresenter has no effect on it.
	 */
	MainPresenter splashPresenter();

	Config config();

	AboutService aboutService();

	EventBus eventBus();

  ApiClient apiClient();

  FileManager fileManager();

	AnnotationSymbolCache symbolCache();

	void inject(Track track);

	void inject(HenleApplication application);

	void inject(SaveAnnotationsService saveAnnotationsService);

  void inject(ImportShareAnnotationFileObservable obj);

  void inject(CreateShareAnnotationFileObservable obj);

  void inject(KeyboardRecyclerView obj);

  void inject(FingeringLayerDeserializer obj);

  void inject(StavesDeserializer obj);

  void inject(ExternalLibraryConfig obj);

  void inject(MainActivity obj);

  void inject(PartLayout obj);

  /**
   * Injection goes by the parameter's declared type, so only members declared in BaseActivity and
   * its superclasses are filled; fields added in a subclass stay unset unless that subclass has
   * its own inject method.
   */
  void inject(BaseActivity obj);

  void inject(SplashService obj);

  void inject(FilterSection obj);

  void inject(TransferOptionsFragment obj);

  void inject(VolumeBroadcastReceiver obj);

  void inject(FilterRuleDecorator obj);

  void inject(FilterItemViewHolder obj);

  void inject(SessionExpiryDialog obj);

  void inject(CreditsPurchaseDialog obj);

  void inject(CarouselRowLayout obj);

  void inject(BookTagsConverter obj);

  /**
   * PaymentProcessor is both provided above and injectable here; this method fills the members of
   * an instance built elsewhere and does not return the provided one.
   */
  void inject(PaymentProcessor obj);

  void inject(FetchWorkVariantRecordingsObservable fetchWorkVariantRecordingsObservable);

  void inject(FetchWorkVariantObservable fetchWorkVariantObservable);

  void inject(LoadUserDataObservable loadUserDataObservable);

  void inject(ReadAnnotationsJsonObservable readAnnotationsJsonObservable);

  void inject(SaveScoreUserDataAndAnnotationsJsonToParseObservable saveScoreUserDataAndAnnotationsJsonToParseObservable);

  void inject(ScorePagesGeneratorObservable scorePagesGeneratorObservable);

  void inject(WriteAnnotationsJsonObservable writeAnnotationsJsonObservable);

  void inject(WriteScoreUserDataJsonObservable writeScoreUserDataJsonObservable);

  void inject(FetchHenleRecordingsObservable fetchHenleRecordingsObservable);

  void inject(BaseDialogFragment dialog);

  void inject(BaseFragment fragment);

  void inject(LibraryDownloadIntentService service);

  void inject(LibrarySyncIntentService service);

  void inject(LibraryCacheManager libraryCacheManager);

  void inject(ScoreDownloadIntentService scoreDownloadIntentService);

  void inject(AboutSyncService aboutSyncService);

  void inject(CreditSyncService creditSyncService);

  void inject(OnboardingService onboardingService);

  void inject(AccountExpiredDialog accountExpiredDialog);
}
