/*
 * Builds and holds the object graph for the score screens. The Builder collects an
 * ApplicationComponent and an optional ScoreModule, and build() creates a ScoreComponentImpl whose
 * constructor wires every provider once. App-wide services are fetched through small providers
 * that call the ApplicationComponent again on each get(). Module bindings are wrapped in
 * DoubleCheck, so each presenter and service is created once per component and then shared. The
 * inject methods set fields on activities, fragments, layouts and an observable through their
 * MembersInjector helpers, using values from those providers or read straight from the
 * ApplicationComponent.
 */
package com.telvovan.henle.score.dagger;

import android.content.Context;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.PositionService;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.ScoreActivity_MembersInjector;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.book.BookActivity;
import com.telvovan.henle.score.book.BookActivity_MembersInjector;
import com.telvovan.henle.score.book.BookPresenter;
import com.telvovan.henle.score.popup.annotation_layers.AnnotationLayersPopupLayout;
import com.telvovan.henle.score.popup.book.BookPopupLayout;
import com.telvovan.henle.score.popup.fingering.FingeringPopupLayout;
import com.telvovan.henle.score.popup.jump.BarMovementJumpPopupLayout;
import com.telvovan.henle.score.popup.metronome.MetronomeFragment;
import com.telvovan.henle.score.popup.metronome.MetronomeFragment_MembersInjector;
import com.telvovan.henle.score.popup.metronome.MetronomePresenter;
import com.telvovan.henle.score.popup.metronome.MetronomeService;
import com.telvovan.henle.score.popup.recording.RecordingPopupLayout;
import com.telvovan.henle.score.popup.recording.RecordingPopupLayout_MembersInjector;
import com.telvovan.henle.score.popup.recording.full_recordings.FullRecordingsSettingsPopupLayout;
import com.telvovan.henle.score.popup.recording.full_recordings.FullRecordingsSettingsPopupLayout_MembersInjector;
import com.telvovan.henle.score.popup.settings.SettingsPopupLayout;
import com.telvovan.henle.score.recording.RecordingPresenter;
import com.telvovan.henle.score.recording.RecordingsActivity;
import com.telvovan.henle.score.recording.RecordingsActivity_MembersInjector;
import com.telvovan.henle.score.rx.ScoreSettingObservable;
import com.telvovan.henle.score.rx.ScoreSettingObservable_MembersInjector;
import com.telvovan.henle.score.ui.ScorePageLayout;
import com.telvovan.henle.score.ui.ScorePageLayout_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerScoreComponent {
  /**
   * The outer class is never instantiated; it serves only as the home of builder() and the nested
   * types.
   */
  private DaggerScoreComponent() {
  }

  /**
   * Returns a new Builder on each call, so two builds yield two separate components, each with its
   * own scoped presenters and services.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null until set; build() then falls back to a default ScoreModule, so callers may skip
     * scoreModule().
     */
    private ScoreModule scoreModule;

    /**
     * Required: build() refuses to proceed if this was never set.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than deferring the failure to
     * build(), and returns this for chaining.
     */
    public Builder scoreModule(ScoreModule scoreModule) {
      this.scoreModule = Preconditions.checkNotNull(scoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The default module is filled in before the application component is checked. For example,
     * builder().build() with no application component still throws IllegalStateException, even
     * though the module was defaulted.
     */
    public ScoreComponent build() {
      if (scoreModule == null) {
        this.scoreModule = new ScoreModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ScoreComponentImpl(scoreModule, applicationComponent);
    }
  }

  /**
   * Holds one set of providers. Each DoubleCheck-wrapped binding yields the same object for the
   * life of this instance, so targets injected from the same component share presenters.
   */
  private static final class ScoreComponentImpl implements ScoreComponent {
    /**
     * Kept for the inject methods, which read several app-wide values straight from it instead of
     * through the provider fields.
     */
    private final ApplicationComponent applicationComponent;

    private final ScoreComponentImpl scoreComponentImpl = this;

    /**
     * This and the other bridges to the application component keep no cached value; every get()
     * asks the application component again.
     */
    private Provider<LibraryService> libraryServiceProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<PreferenceService> preferenceServiceProvider;

    private Provider<Context> contextProvider;

    /**
     * Shared by the score and metronome presenter factories, so both presenters work with one
     * MetronomeService.
     */
    private Provider<MetronomeService> provideMetronomeServiceProvider;

    /**
     * One PositionService per component, handed to both ScorePresenter and ScoreSettingObservable.
     */
    private Provider<PositionService> providePositionServiceProvider;

    private Provider<UserService> userServiceProvider;

    /**
     * The same ScorePresenter goes to ScoreActivity and to every ScorePageLayout injected by this
     * component.
     */
    private Provider<ScorePresenter> provideScorePresenterProvider;

    private Provider<MetronomePresenter> provideMetronomePresenterProvider;

    private Provider<BookPresenter> provideBookPresenterProvider;

    /**
     * Shared by RecordingPopupLayout and RecordingsActivity injected from this component.
     */
    private Provider<RecordingPresenter> provideAudioRecordingPresenterProvider;

    private ScoreComponentImpl(ScoreModule scoreModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // initialize must run here, before any inject call, because every provider field is null
      // until it is assigned.
      initialize(scoreModuleParam, applicationComponentParam);

    }

    /**
     * Each provider is assigned before it is passed to a factory that needs it. The factories
     * store the reference they receive, so moving a line above its dependency's assignment would
     * give them a null provider, and that would fail only when a presenter is first requested.
     */
    private void initialize(final ScoreModule scoreModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.libraryServiceProvider = new LibraryServiceProvider(applicationComponentParam);
      this.eventBusProvider = new EventBusProvider(applicationComponentParam);
      this.preferenceServiceProvider = new PreferenceServiceProvider(applicationComponentParam);
      this.contextProvider = new ContextProvider(applicationComponentParam);
      // DoubleCheck caches the factory's first result, which makes the module's @ScoreScope
      // binding a per-component singleton; without it each get() would build a new service.
      this.provideMetronomeServiceProvider = DoubleCheck.provider(ScoreModule_ProvideMetronomeServiceFactory.create(scoreModuleParam, contextProvider, eventBusProvider, preferenceServiceProvider));
      this.providePositionServiceProvider = DoubleCheck.provider(ScoreModule_ProvidePositionServiceFactory.create(scoreModuleParam));
      this.userServiceProvider = new UserServiceProvider(applicationComponentParam);
      // Nothing is created yet. The ScorePresenter, and the MetronomeService and PositionService
      // it needs, are built on the first get(), which happens on the first ScoreActivity or
      // ScorePageLayout injection.
      this.provideScorePresenterProvider = DoubleCheck.provider(ScoreModule_ProvideScorePresenterFactory.create(scoreModuleParam, libraryServiceProvider, eventBusProvider, preferenceServiceProvider, contextProvider, provideMetronomeServiceProvider, providePositionServiceProvider, userServiceProvider));
      this.provideMetronomePresenterProvider = DoubleCheck.provider(ScoreModule_ProvideMetronomePresenterFactory.create(scoreModuleParam, eventBusProvider, provideMetronomeServiceProvider));
      this.provideBookPresenterProvider = DoubleCheck.provider(ScoreModule_ProvideBookPresenterFactory.create(scoreModuleParam, eventBusProvider));
      this.provideAudioRecordingPresenterProvider = DoubleCheck.provider(ScoreModule_ProvideAudioRecordingPresenterFactory.create(scoreModuleParam, eventBusProvider, contextProvider));
    }

    @Override
    public void inject(ScoreActivity scoreActivity) {
      // Delegates to a private helper that returns the instance; that return value is discarded
      // here.
      injectScoreActivity(scoreActivity);
    }

    @Override
    public void inject(MetronomeFragment metronomeFragment) {
      injectMetronomeFragment(metronomeFragment);
    }

    @Override
    public void inject(BookActivity bookActivity) {
      injectBookActivity(bookActivity);
    }

    @Override
    public void inject(RecordingPopupLayout recordingPopupLayout) {
      injectRecordingPopupLayout(recordingPopupLayout);
    }

    @Override
    public void inject(RecordingsActivity recordingsActivity) {
      injectRecordingsActivity(recordingsActivity);
    }

    @Override
    public void inject(FullRecordingsSettingsPopupLayout fullRecordingsSettingsPopupLayout) {
      injectFullRecordingsSettingsPopupLayout(fullRecordingsSettingsPopupLayout);
    }

    @Override
    public void inject(ScoreSettingObservable scoreSettingObservable) {
      injectScoreSettingObservable(scoreSettingObservable);
    }

    @Override
    public void inject(ScorePageLayout scorePageLayout) {
      injectScorePageLayout(scorePageLayout);
    }

    /**
     * This method and the next four set nothing on their targets and return at once.
     */
    @Override
    public void inject(AnnotationLayersPopupLayout annotationLayersPopupLayout) {
    }

    @Override
    public void inject(BookPopupLayout bookPopupLayout) {
    }

    @Override
    public void inject(FingeringPopupLayout fingeringPopupLayout) {
    }

    @Override
    public void inject(BarMovementJumpPopupLayout barMovementJumpPopupLayout) {
    }

    @Override
    public void inject(SettingsPopupLayout settingsPopupLayout) {
    }

    /**
     * The user service is read from the application component on every call and null-checked,
     * while the presenter comes from the cached provider. A null from userService() throws
     * NullPointerException before the presenter is requested.
     */
    private ScoreActivity injectScoreActivity(ScoreActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      ScoreActivity_MembersInjector.injectPresenter(instance, provideScorePresenterProvider.get());
      return instance;
    }

    /**
     * Sets the base-fragment members first, then the metronome presenter. If the score presenter
     * has not been built yet, the first creation of the metronome presenter also creates the
     * shared MetronomeService.
     */
    private MetronomeFragment injectMetronomeFragment(MetronomeFragment instance) {
      BaseFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      BaseFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
      MetronomeFragment_MembersInjector.injectMetronomePresenter(instance, provideMetronomePresenterProvider.get());
      return instance;
    }

    private BookActivity injectBookActivity(BookActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      BookActivity_MembersInjector.injectPresenter(instance, provideBookPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the same RecordingPresenter as any RecordingsActivity injected by this component.
     */
    private RecordingPopupLayout injectRecordingPopupLayout(
        RecordingPopupLayout instance) {
      RecordingPopupLayout_MembersInjector.injectPresenter(instance, provideAudioRecordingPresenterProvider.get());
      return instance;
    }

    private RecordingsActivity injectRecordingsActivity(RecordingsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      RecordingsActivity_MembersInjector.injectPresenter(instance, provideAudioRecordingPresenterProvider.get());
      return instance;
    }

    private FullRecordingsSettingsPopupLayout injectFullRecordingsSettingsPopupLayout(
        FullRecordingsSettingsPopupLayout instance) {
      FullRecordingsSettingsPopupLayout_MembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventBus()));
      return instance;
    }

    /**
     * Five of the six values come straight from the application component and are null-checked one
     * by one. Only the position service comes from the scoped provider, so it is the same object
     * ScorePresenter holds.
     */
    private ScoreSettingObservable injectScoreSettingObservable(
        ScoreSettingObservable instance) {
      ScoreSettingObservable_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.context()));
      ScoreSettingObservable_MembersInjector.injectGsonCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.cache()));
      ScoreSettingObservable_MembersInjector.injectLibraryService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.libraryService()));
      ScoreSettingObservable_MembersInjector.injectLibraryDownloadManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.libraryDownloadManager()));
      ScoreSettingObservable_MembersInjector.injectPositionService(instance, providePositionServiceProvider.get());
      ScoreSettingObservable_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      return instance;
    }

    /**
     * Only the presenter is set, and it is the shared scoped ScorePresenter.
     */
    private ScorePageLayout injectScorePageLayout(ScorePageLayout instance) {
      ScorePageLayout_MembersInjector.injectPresenter(instance, provideScorePresenterProvider.get());
      return instance;
    }

    /**
     * Adapts libraryService() into a Provider. Each get() calls the application component again
     * and throws NullPointerException if it returns null.
     */
    private static final class LibraryServiceProvider implements Provider<LibraryService> {
      private final ApplicationComponent applicationComponent;

      LibraryServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LibraryService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.libraryService());
      }
    }

    /**
     * Works like LibraryServiceProvider, but for eventBus().
     */
    private static final class EventBusProvider implements Provider<EventBus> {
      private final ApplicationComponent applicationComponent;

      EventBusProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.eventBus());
      }
    }

    /**
     * Works like LibraryServiceProvider, but for preferenceService().
     */
    private static final class PreferenceServiceProvider implements Provider<PreferenceService> {
      private final ApplicationComponent applicationComponent;

      PreferenceServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PreferenceService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceService());
      }
    }

    /**
     * Works like LibraryServiceProvider, but for context().
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    /**
     * Works like LibraryServiceProvider, but for userService().
     */
    private static final class UserServiceProvider implements Provider<UserService> {
      private final ApplicationComponent applicationComponent;

      UserServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userService());
      }
    }
  }
}
