/*
 * Sets the presenter field of a TransferRequestFragment from a provider. injectMembers takes one
 * presenter from the provider on each call, and the static injectPresenter assigns it straight to
 * the package-private field, which works because both classes share a package.
 */
package com.telvovan.henle.nav.datatransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferRequestFragment_MembersInjector implements MembersInjector<TransferRequestFragment> {
  private final Provider<TransferRequestPresenter> presenterProvider;

  /**
   * Keeps the provider rather than a presenter, so each injection asks it afresh.
   */
  public TransferRequestFragment_MembersInjector(Provider<TransferRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferRequestFragment> create(
      Provider<TransferRequestPresenter> presenterProvider) {
    return new TransferRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferRequestFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransferRequestFragment instance,
      TransferRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
