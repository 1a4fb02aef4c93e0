/*
 * Supplies the score-screen bindings and holds static helpers that find or create the shared
 * ScoreComponent. Every @Provides method is @ScoreScope, so each result is built once per
 * component and reused, and the single MetronomeService and PositionService are handed to the
 * presenters that need them. The inject helpers look for a component under ScoreComponent.KEY in
 * ComponentsManager, build and store one if it is missing, and then inject the target. Whichever
 * of ScoreActivity, BookActivity or ScorePageLayout arrives first sets up the graph that the
 * others reuse.
 */
package com.telvovan.henle.score.dagger;

import android.content.Context;
import android.os.Bundle;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.PositionService;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.book.BookActivity;
import com.telvovan.henle.score.book.BookPresenter;
import com.telvovan.henle.score.popup.metronome.MetronomePresenter;
import com.telvovan.henle.score.popup.metronome.MetronomeService;
import com.telvovan.henle.score.recording.RecordingPresenter;
import com.telvovan.henle.score.ui.ScorePageLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class ScoreModule {
  @ScoreScope
  @Provides
  public PositionService providePositionService() {
    return new PositionService();
  }

  @ScoreScope
  @Provides
  public MetronomeService provideMetronomeService(Context context, EventBus eventBus,
      PreferenceService preferenceService) {
    return new MetronomeService(context, eventBus, preferenceService);
  }

  /**
   * Receives the same MetronomeService as the metronome presenter and the same PositionService as
   * ScoreSettingObservable.
   */
  @ScoreScope
  @Provides
  public ScorePresenter provideScorePresenter(LibraryService libraryService, EventBus eventBus,
      PreferenceService preferenceService, Context context, MetronomeService metronomeService,
      PositionService positionService, UserService userService) {
    return new ScorePresenter(libraryService, eventBus, preferenceService, context,
        metronomeService, positionService, userService);
  }

  @ScoreScope
  @Provides
  public MetronomePresenter provideMetronomePresenter(EventBus eventBus,
      MetronomeService metronomeService) {
    return new MetronomePresenter(eventBus, metronomeService);
  }

  @ScoreScope
  @Provides
  public BookPresenter provideBookPresenter(EventBus eventBus) {
    return new BookPresenter(eventBus);
  }

  @ScoreScope
  @Provides
  public RecordingPresenter provideAudioRecordingPresenter(EventBus eventBus, Context context) {
    return new RecordingPresenter(eventBus, context);
  }

  /** Inject helpers **/

  public static void inject(ScoreActivity scoreActivity, Bundle savedInstanceState) {
    // A new component is built whenever savedInstanceState is null, even if one is already stored,
    // so a fresh launch of the score screen gets new presenters. Only a recreation that has saved
    // state and finds a stored component reuses it. For example, a rotation passes a non-null
    // bundle and keeps the ScorePresenter, while opening a score anew starts with a new one.
    if (ComponentsManager.get().getBaseComponent(ScoreComponent.KEY) == null || savedInstanceState == null) {
      ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
      ScoreModule scoreModule = new ScoreModule();
      ScoreComponent scoreComponent = DaggerScoreComponent.builder()
              .applicationComponent(applicationComponent)
              .scoreModule(scoreModule)
              .build();

      // Stored before injecting, so that later BookActivity or ScorePageLayout injections find
      // this component instead of building their own.
      ComponentsManager.get().putBaseComponent(ScoreComponent.KEY, scoreComponent);

      scoreComponent.inject(scoreActivity);
    } else {
      ((ScoreComponent) ComponentsManager.get().getBaseComponent(ScoreComponent.KEY)).inject(scoreActivity);
    }
  }

  public static void inject(BookActivity bookActivity) {
    // Unlike the ScoreActivity helper, this one reuses any stored component, so a BookActivity
    // shares the presenters of a score screen that is already set up.
    if (ComponentsManager.get().getBaseComponent(ScoreComponent.KEY) == null) {
      ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
      ScoreModule scoreModule = new ScoreModule();
      ScoreComponent scoreComponent = DaggerScoreComponent.builder()
              .applicationComponent(applicationComponent)
              .scoreModule(scoreModule)
              .build();

      ComponentsManager.get().putBaseComponent(ScoreComponent.KEY, scoreComponent);

      scoreComponent.inject(bookActivity);
    } else {
      ((ScoreComponent) ComponentsManager.get().getBaseComponent(ScoreComponent.KEY)).inject(bookActivity);
    }
  }

  public static void inject(ScorePageLayout scorePageLayout) {
    // If a ScoreActivity has already stored a component, the layout receives that activity's
    // ScorePresenter.
    if (ComponentsManager.get().getBaseComponent(ScoreComponent.KEY) == null) {
      ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
      ScoreModule scoreModule = new ScoreModule();
      ScoreComponent scoreComponent = DaggerScoreComponent.builder()
              .applicationComponent(applicationComponent)
              .scoreModule(scoreModule)
              .build();

      ComponentsManager.get().putBaseComponent(ScoreComponent.KEY, scoreComponent);

      scoreComponent.inject(scorePageLayout);
    } else {
      ((ScoreComponent) ComponentsManager.get().getBaseComponent(ScoreComponent.KEY)).inject(scorePageLayout);
    }
  }

  @SuppressWarnings("unused")
  public static ScoreComponent getComponent() {
    // Returns whatever is stored under the key, which the inject helpers treat as absent when it
    // is null. No component is built here.
    return (ScoreComponent) ComponentsManager.get().getBaseComponent(ScoreComponent.KEY);
  }
}
