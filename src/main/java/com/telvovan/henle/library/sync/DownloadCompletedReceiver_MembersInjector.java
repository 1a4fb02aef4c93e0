/*
 * Sets DownloadCompletedReceiver's cache field from a LibraryService provider.
 */
package com.telvovan.henle.library.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadCompletedReceiver_MembersInjector implements MembersInjector<DownloadCompletedReceiver> {
    private final Provider<LibraryService> cacheProvider;

    public DownloadCompletedReceiver_MembersInjector(Provider<LibraryService> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<DownloadCompletedReceiver> create(Provider<LibraryService> cacheProvider) {
        return new DownloadCompletedReceiver_MembersInjector(cacheProvider);
    }

    @Override
    public void injectMembers(DownloadCompletedReceiver instance) {
        // Asks the provider for a LibraryService on each injection and assigns it directly to the
        // receiver's field.
        injectCache(instance, cacheProvider.get());
    }

    public static void injectCache(DownloadCompletedReceiver instance, LibraryService cache) {
        instance.cache = cache;
    }
}
