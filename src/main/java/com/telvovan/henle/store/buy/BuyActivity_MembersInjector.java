/*
 * Fills BuyActivity's injected fields from Dagger providers. The user service declared on its base
 * activity is set through BaseActivity_MembersInjector, and the BuyActivityPresenter goes into the
 * activity's own presenter field. injectMembers pulls one value from each provider and assigns it
 * directly.
 */
package com.telvovan.henle.store.buy;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<BuyActivityPresenter> presenterProvider;

  public BuyActivity_MembersInjector(Provider<UserService> userServiceProvider, Provider<BuyActivityPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyActivity> create(Provider<UserService> userServiceProvider, Provider<BuyActivityPresenter> presenterProvider) {
    return new BuyActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    // The inherited field is set first through the base activity's injector, then this class's own
    // presenter.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuyActivity instance, BuyActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
