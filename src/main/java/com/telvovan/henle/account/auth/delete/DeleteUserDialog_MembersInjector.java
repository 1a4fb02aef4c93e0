/*
 * Members injector for DeleteUserDialog. injectMembers takes a DeleteUserPresenter from the
 * provider and assigns it to the dialog's package-visible presenter field.
 */
package com.telvovan.henle.account.auth.delete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserDialog_MembersInjector implements MembersInjector<DeleteUserDialog> {
  private final Provider<DeleteUserPresenter> presenterProvider;

  public DeleteUserDialog_MembersInjector(Provider<DeleteUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteUserDialog> create(
      Provider<DeleteUserPresenter> presenterProvider) {
    return new DeleteUserDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteUserDialog instance) {
    // Each call asks the provider again, so whether dialogs share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeleteUserDialog instance, DeleteUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
