/*
 * Wraps ScoreModule.provideBookPresenter as a Factory whose get() reads the EventBus provider and
 * builds a new BookPresenter on each call. The component's DoubleCheck wrapper is what keeps one
 * per component.
 */
package com.telvovan.henle.score.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.book.BookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreModule_ProvideBookPresenterFactory implements Factory<BookPresenter> {
  private final ScoreModule module;

  private final Provider<EventBus> eventBusProvider;

  public ScoreModule_ProvideBookPresenterFactory(ScoreModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BookPresenter get() {
    return provideBookPresenter(module, eventBusProvider.get());
  }

  public static ScoreModule_ProvideBookPresenterFactory create(ScoreModule module,
      Provider<EventBus> eventBusProvider) {
    return new ScoreModule_ProvideBookPresenterFactory(module, eventBusProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BookPresenter provideBookPresenter(ScoreModule instance, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookPresenter(eventBus));
  }
}
