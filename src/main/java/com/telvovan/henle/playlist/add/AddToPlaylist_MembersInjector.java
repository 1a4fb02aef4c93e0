/*
 * Fills the two injected fields of AddToPlaylist from Dagger providers. create only wraps the
 * providers. Each injectMembers call asks each provider for a value, so whether the presenter is
 * shared or new depends on the provider's scope. The static helpers assign the package-private
 * fields directly, which is why those fields cannot be private.
 */
package com.telvovan.henle.playlist.add;

import com.telvovan.henle.common.mvp.MVPLifeCycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToPlaylist_MembersInjector implements MembersInjector<AddToPlaylist> {

    private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

    private final Provider<AddItemToPlaylistPresenter> presenterProvider;

    public AddToPlaylist_MembersInjector(
            Provider<MVPLifeCycle> mvpLifeCycleProvider,
            Provider<AddItemToPlaylistPresenter> presenterProvider) {
        this.mvpLifeCycleProvider = mvpLifeCycleProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddToPlaylist> create(
            Provider<MVPLifeCycle> mvpLifeCycleProvider,
            Provider<AddItemToPlaylistPresenter> presenterProvider) {
        return new AddToPlaylist_MembersInjector(mvpLifeCycleProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AddToPlaylist instance) {
        // The lifecycle helper is assigned before the presenter; both must be set before onCreate
        // builds the adapter.
        injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectMvpLifeCycle(AddToPlaylist instance, MVPLifeCycle mvpLifeCycle) {
        instance.mvpLifeCycle = mvpLifeCycle;
    }

    public static void injectPresenter(AddToPlaylist instance,
                                                   AddItemToPlaylistPresenter presenter) {
        instance.presenter = presenter;
    }
}
