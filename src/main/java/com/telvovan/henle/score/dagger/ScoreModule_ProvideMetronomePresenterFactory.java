/*
 * Wraps ScoreModule.provideMetronomePresenter as a Factory: get() asks both providers for current
 * values and calls the module method with them. The MetronomeService provider it receives from the
 * component is itself cached, so the presenter built here uses the same service as the
 * ScorePresenter.
 */
package com.telvovan.henle.score.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.popup.metronome.MetronomePresenter;
import com.telvovan.henle.score.popup.metronome.MetronomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreModule_ProvideMetronomePresenterFactory implements Factory<MetronomePresenter> {
  private final ScoreModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MetronomeService> metronomeServiceProvider;

  public ScoreModule_ProvideMetronomePresenterFactory(ScoreModule module,
      Provider<EventBus> eventBusProvider, Provider<MetronomeService> metronomeServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.metronomeServiceProvider = metronomeServiceProvider;
  }

  @Override
  public MetronomePresenter get() {
    // Java evaluates arguments left to right, so the event bus is resolved before the metronome
    // service is requested or first built.
    return provideMetronomePresenter(module, eventBusProvider.get(), metronomeServiceProvider.get());
  }

  public static ScoreModule_ProvideMetronomePresenterFactory create(ScoreModule module,
      Provider<EventBus> eventBusProvider, Provider<MetronomeService> metronomeServiceProvider) {
    return new ScoreModule_ProvideMetronomePresenterFactory(module, eventBusProvider, metronomeServiceProvider);
  }

  /**
   * A null result from the module method throws NullPointerException here rather than reaching the
   * metronome fragment.
   */
  public static MetronomePresenter provideMetronomePresenter(ScoreModule instance, EventBus eventBus,
      MetronomeService metronomeService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetronomePresenter(eventBus, metronomeService));
  }
}
