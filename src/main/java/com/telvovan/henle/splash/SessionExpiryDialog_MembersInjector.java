/*
 * Fills SessionExpiryDialog's presenter field. injectMembers takes a value from the provider on
 * each call and passes it to injectPresenter, which assigns the package-visible field directly;
 * create is a static factory for the injector.
 */
package com.telvovan.henle.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionExpiryDialog_MembersInjector implements MembersInjector<SessionExpiryDialog> {
  private final Provider<SessionExpiryPresenter> presenterProvider;

  public SessionExpiryDialog_MembersInjector(Provider<SessionExpiryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionExpiryDialog> create(
      Provider<SessionExpiryPresenter> presenterProvider) {
    return new SessionExpiryDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SessionExpiryDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SessionExpiryDialog instance,
      SessionExpiryPresenter presenter) {
    instance.presenter = presenter;
  }
}
