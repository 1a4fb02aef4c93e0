/*
 * A Dagger members injector that fills the presenter field of CreditsPurchaseDialog from a
 * provider.
 */
package com.telvovan.henle.credits;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsPurchaseDialog_MembersInjector implements MembersInjector<CreditsPurchaseDialog> {
  private final Provider<CreditsPurchasePresenter> presenterProvider;

  public CreditsPurchaseDialog_MembersInjector(Provider<CreditsPurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditsPurchaseDialog> create(
      Provider<CreditsPurchasePresenter> presenterProvider) {
    return new CreditsPurchaseDialog_MembersInjector(presenterProvider);
  }

  /**
   * Takes a value from the provider on every call, so the binding's scope decides whether dialogs
   * share one presenter.
   */
  @Override
  public void injectMembers(CreditsPurchaseDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(CreditsPurchaseDialog instance,
      CreditsPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
