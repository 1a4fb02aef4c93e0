/*
 * Fills the injected fields of a UserDataTransferFragment: first the Context and EventBus that
 * BaseDialogFragment declares, then the fragment's own presenter. Each injectMembers call asks all
 * three providers for a value again.
 */
package com.telvovan.henle.nav.datatransfer;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataTransferFragment_MembersInjector implements MembersInjector<UserDataTransferFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserDataTransferPresenter> presenterProvider;

  public UserDataTransferFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserDataTransferPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDataTransferFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserDataTransferPresenter> presenterProvider) {
    return new UserDataTransferFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserDataTransferFragment instance) {
    // Base-class fields are written through BaseDialogFragment_MembersInjector, so the presenter
    // field is the last one set.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserDataTransferFragment instance,
      UserDataTransferPresenter presenter) {
    // This writes the field directly, so presenter must stay non-private in
    // UserDataTransferFragment for this class in the same package to reach it.
    instance.presenter = presenter;
  }
}
