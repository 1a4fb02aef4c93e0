/*
 * Provider of AboutPresenter for a component: each get pulls an AboutService and EventBus from its
 * providers and passes them to the module's provide method.
 */
package com.telvovan.henle.about.dagger;

import com.telvovan.henle.about.AboutPresenter;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.common.services.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvidePurchasePresenterFactory
    implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutService> aboutServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public AboutModule_ProvidePurchasePresenterFactory(
        AboutModule module,
        Provider<AboutService> aboutServiceProvider,
        Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.aboutServiceProvider = aboutServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AboutPresenter get() {
    // Not cached here; the component wraps this factory in DoubleCheck to keep a single presenter.
    return providePurchasePresenter(module, aboutServiceProvider.get(), eventBusProvider.get());
  }

  /**
   * Static form of the constructor, used when the component sets up its providers.
   */
  public static AboutModule_ProvidePurchasePresenterFactory create(
        AboutModule module,
        Provider<AboutService> aboutServiceProvider,
        Provider<EventBus> eventBusProvider) {
    return new AboutModule_ProvidePurchasePresenterFactory(
      module, aboutServiceProvider, eventBusProvider);
  }

  public static AboutPresenter providePurchasePresenter(
      AboutModule instance,
      AboutService aboutService,
      EventBus eventBus) {
    // Throws if the module method returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance
        .providePurchasePresenter(aboutService, eventBus));
  }
}
