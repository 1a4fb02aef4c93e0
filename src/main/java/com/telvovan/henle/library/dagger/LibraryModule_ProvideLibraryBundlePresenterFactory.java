/*
 * Creates LibraryBundlePresenter instances by taking the library service and event bus from their
 * providers and passing them to LibraryModule.provideLibraryBundlePresenter. Each get resolves the
 * dependencies again and builds a new presenter; reuse comes only from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.telvovan.henle.library.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.bundle.LibraryBundlePresenter;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLibraryBundlePresenterFactory implements Factory<LibraryBundlePresenter> {
    private final LibraryModule module;

    private final Provider<LibraryService> libraryServiceProvider;

    private final Provider<EventBus> eventBusProvider;

    public LibraryModule_ProvideLibraryBundlePresenterFactory(LibraryModule module,
                                                              Provider<LibraryService> libraryServiceProvider,
                                                              Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.libraryServiceProvider = libraryServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LibraryBundlePresenter get() {
        // The library service is resolved before the event bus, in parameter order.
        return provideLibraryBundlePresenter(module, libraryServiceProvider.get(), eventBusProvider.get());
    }

    public static LibraryModule_ProvideLibraryBundlePresenterFactory create(LibraryModule module,
                                                                            Provider<LibraryService> libraryServiceProvider,
                                                                            Provider<EventBus> eventBusProvider) {
        return new LibraryModule_ProvideLibraryBundlePresenterFactory(module, libraryServiceProvider, eventBusProvider);
    }

    /**
     * Static, so it can be called without a factory instance; it throws if the module method
     * returns null.
     */
    public static LibraryBundlePresenter provideLibraryBundlePresenter(LibraryModule instance, LibraryService libraryService, EventBus eventBus) {
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryBundlePresenter(libraryService, eventBus));
    }
}
