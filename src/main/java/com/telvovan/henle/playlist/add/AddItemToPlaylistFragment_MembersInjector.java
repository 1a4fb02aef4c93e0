/*
 * Injects the fragment's fields from four providers. Each provider is queried once per
 * injectMembers call. The context and event bus go into the base dialog fragment's fields through
 * its own injector, then the lifecycle helper and presenter are set here. The static inject
 * methods let each field be assigned on its own.
 */
package com.telvovan.henle.playlist.add;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddItemToPlaylistFragment_MembersInjector implements MembersInjector<AddItemToPlaylistFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  private final Provider<AddItemToPlaylistPresenter> presenterProvider;

  public AddItemToPlaylistFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<AddItemToPlaylistPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddItemToPlaylistFragment> create(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<AddItemToPlaylistPresenter> presenterProvider) {
    return new AddItemToPlaylistFragment_MembersInjector(contextProvider, eventBusProvider,
        mvpLifeCycleProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddItemToPlaylistFragment instance) {
    // Base-class fields are filled before this fragment's own fields.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMvpLifeCycle(AddItemToPlaylistFragment instance,
      MVPLifeCycle mvpLifeCycle) {
    // Writes the package-private field directly, which is why this class sits in the fragment's
    // package.
    instance.mvpLifeCycle = mvpLifeCycle;
  }

  public static void injectPresenter(AddItemToPlaylistFragment instance,
      AddItemToPlaylistPresenter presenter) {
    instance.presenter = presenter;
  }
}
