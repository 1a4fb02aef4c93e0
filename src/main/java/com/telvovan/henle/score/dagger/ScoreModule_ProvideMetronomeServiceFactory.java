/*
 * Supplies a MetronomeService to Dagger by calling ScoreModule.provideMetronomeService with a
 * Context, EventBus and PreferenceService drawn from three providers. The instance method get
 * resolves the providers on each call. The static helpers serve callers that already hold the
 * module or the arguments, and skip the providers. Either path rejects a null result from the
 * module.
 */
package com.telvovan.henle.score.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.score.popup.metronome.MetronomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreModule_ProvideMetronomeServiceFactory implements Factory<MetronomeService> {
  private final ScoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public ScoreModule_ProvideMetronomeServiceFactory(ScoreModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<EventBus> eventBusProvider,
                                                    Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  /**
   * Pulls context, event bus and preferences in that order on each call. It throws a
   * NullPointerException if the module method returns null, so that provides method must never
   * yield null.
   */
  @Override
  public MetronomeService get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideMetronomeService(contextProvider.get(), eventBusProvider.get(),
            preferenceServiceProvider.get()));
  }

  /**
   * Equivalent to the constructor; the providers are only stored here and are not resolved until
   * get runs.
   */
  public static ScoreModule_ProvideMetronomeServiceFactory create(ScoreModule module,
                                                                  Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<PreferenceService> preferenceServiceProvider) {
    return new ScoreModule_ProvideMetronomeServiceFactory(module, contextProvider, eventBusProvider, preferenceServiceProvider);
  }

  public static MetronomeService provideMetronomeService(ScoreModule instance,
                                                         Context context, EventBus eventBus, PreferenceService prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetronomeService(context, eventBus, prefs));
  }
}
