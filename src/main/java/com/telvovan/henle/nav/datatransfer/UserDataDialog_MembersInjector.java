/*
 * Sets the presenter field of a UserDataDialog from a provider. injectMembers takes one presenter
 * per call, and the static injectPresenter assigns it straight to the package-private field, which
 * works because both classes share a package.
 */
package com.telvovan.henle.nav.datatransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataDialog_MembersInjector implements MembersInjector<UserDataDialog> {
  private final Provider<UserDataTransferPresenter> presenterProvider;

  /**
   * Keeps the provider rather than a presenter, so each injection asks it afresh.
   */
  public UserDataDialog_MembersInjector(Provider<UserDataTransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDataDialog> create(
      Provider<UserDataTransferPresenter> presenterProvider) {
    return new UserDataDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserDataDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserDataDialog instance,
      UserDataTransferPresenter presenter) {
    instance.presenter = presenter;
  }
}
