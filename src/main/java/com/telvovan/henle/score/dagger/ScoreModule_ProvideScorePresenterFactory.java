/*
 * Builds a ScorePresenter for Dagger by passing seven dependencies, each drawn from its own
 * provider, to ScoreModule.provideScorePresenter. The constructor and create only store the
 * providers, and nothing is resolved until get runs. The static provideScorePresenter serves
 * callers that already have the module and all seven values. Both paths throw when the module
 * returns null.
 */
package com.telvovan.henle.score.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.PositionService;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.popup.metronome.MetronomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreModule_ProvideScorePresenterFactory implements Factory<ScorePresenter> {
  private final ScoreModule module;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MetronomeService> metronomeServiceProvider;

  private final Provider<PositionService> positionServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Takes the providers in the same order the module method takes its arguments: library, event
   * bus, preferences, context, metronome, position, user.
   */
  public ScoreModule_ProvideScorePresenterFactory(ScoreModule module,
                                                  Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<Context> contextProvider, Provider<MetronomeService> metronomeServiceProvider, Provider<PositionService> positionServiceProvider, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.libraryServiceProvider = libraryServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.contextProvider = contextProvider;
    this.metronomeServiceProvider = metronomeServiceProvider;
    this.positionServiceProvider = positionServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Each call resolves all seven providers afresh, in argument order. The MetronomeService and
   * PositionService passed in are therefore whatever those providers return at that moment, for
   * example a new metronome per presenter unless that provider caches its result. A null from the
   * module becomes a NullPointerException.
   */
  @Override
  public ScorePresenter get() {
    return Preconditions.checkNotNullFromProvides(module.provideScorePresenter(libraryServiceProvider.get(), eventBusProvider.get(), preferenceServiceProvider.get(), contextProvider.get(), metronomeServiceProvider.get(), positionServiceProvider.get(), userServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with identical argument order.
   */
  public static ScoreModule_ProvideScorePresenterFactory create(ScoreModule module,
                                                                Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<Context> contextProvider, Provider<MetronomeService> metronomeServiceProvider, Provider<PositionService> positionServiceProvider, Provider<UserService> userServiceProvider) {
    return new ScoreModule_ProvideScorePresenterFactory(module, libraryServiceProvider, eventBusProvider, preferenceServiceProvider, contextProvider, metronomeServiceProvider, positionServiceProvider, userServiceProvider);
  }

  /**
   * Bypasses the providers, forwarding the seven given values unchanged to the module and applying
   * the same null check to the result.
   */
  public static ScorePresenter provideScorePresenter(ScoreModule instance,
                                                     LibraryService libraryService, EventBus bus, PreferenceService prefs, Context context, MetronomeService metronomeService, PositionService positionService, UserService userService) {
    return Preconditions.checkNotNullFromProvides(instance.provideScorePresenter(libraryService, bus, prefs, context, metronomeService, positionService, userService));
  }
}
