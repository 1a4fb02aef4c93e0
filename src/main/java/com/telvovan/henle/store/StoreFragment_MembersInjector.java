/*
 * Fills StoreFragment's two injected fields. injectMembers takes one instance from each provider
 * per call and writes it through a static setter that assigns the package-private field directly.
 */
package com.telvovan.henle.store;

import com.telvovan.henle.common.mvp.MVPLifeCycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  public StoreFragment_MembersInjector(
      Provider<StorePresenter> presenterProvider,
      Provider<MVPLifeCycle> mvpLifeCycleProvider) {
    this.presenterProvider = presenterProvider;
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<StorePresenter> presenterProvider,
      Provider<MVPLifeCycle> mvpLifeCycleProvider) {
    return new StoreFragment_MembersInjector(presenterProvider, mvpLifeCycleProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // The providers are queried again on every call, so whether two fragments share a presenter
    // depends on how the presenter is bound.
    injectPresenter(instance, presenterProvider.get());
    injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
  }

  public static void injectPresenter(StoreFragment instance, StorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMvpLifeCycle(StoreFragment instance, MVPLifeCycle mvpLifeCycle) {
    instance.mvpLifeCycle = mvpLifeCycle;
  }
}
