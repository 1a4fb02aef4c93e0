/*
 * Fills the two injected fields of a ConfirmationEmailDialog from providers. injectMembers takes
 * one instance from each provider, the life-cycle helper first and the presenter second, and
 * writes it straight into the field. This requires those fields to stay non-private and in this
 * package. The static inject methods can also set a single field without going through a provider.
 */
package com.telvovan.henle.account.auth;

import com.telvovan.henle.common.mvp.MVPLifeCycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationEmailDialog_MembersInjector implements MembersInjector<ConfirmationEmailDialog> {
  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  private final Provider<ConfirmationEmailPresenter> presenterProvider;

  public ConfirmationEmailDialog_MembersInjector(Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<ConfirmationEmailPresenter> presenterProvider) {
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that is equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<ConfirmationEmailDialog> create(
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<ConfirmationEmailPresenter> presenterProvider) {
    return new ConfirmationEmailDialog_MembersInjector(mvpLifeCycleProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmationEmailDialog instance) {
    injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMvpLifeCycle(ConfirmationEmailDialog instance,
      MVPLifeCycle mvpLifeCycle) {
    instance.mvpLifeCycle = mvpLifeCycle;
  }

  public static void injectPresenter(ConfirmationEmailDialog instance,
      ConfirmationEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
