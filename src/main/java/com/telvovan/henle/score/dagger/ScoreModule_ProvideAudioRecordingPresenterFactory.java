/*
 * Adapts ScoreModule.provideAudioRecordingPresenter to a Dagger Factory: get() pulls a current
 * EventBus and Context from the two providers and passes them to the module method. Each get()
 * creates a new RecordingPresenter; sharing comes from the DoubleCheck wrapper the component puts
 * around this factory.
 */
package com.telvovan.henle.score.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.recording.RecordingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreModule_ProvideAudioRecordingPresenterFactory implements Factory<RecordingPresenter> {
  private final ScoreModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  public ScoreModule_ProvideAudioRecordingPresenterFactory(ScoreModule module,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordingPresenter get() {
    return provideAudioRecordingPresenter(module, eventBusProvider.get(), contextProvider.get());
  }

  public static ScoreModule_ProvideAudioRecordingPresenterFactory create(ScoreModule module,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    return new ScoreModule_ProvideAudioRecordingPresenterFactory(module, eventBusProvider, contextProvider);
  }

  /**
   * Static, so callers can invoke the module method without a factory. A null return from the
   * module throws NullPointerException instead of being injected.
   */
  public static RecordingPresenter provideAudioRecordingPresenter(ScoreModule instance,
      EventBus eventBus, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioRecordingPresenter(eventBus, context));
  }
}
