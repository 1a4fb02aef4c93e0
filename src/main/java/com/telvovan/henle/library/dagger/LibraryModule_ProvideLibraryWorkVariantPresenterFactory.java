/*
 * Creates LibraryWorkVariantPresenter instances by resolving the library service, user service and
 * event bus from their providers. It hands them to
 * LibraryModule.provideLibraryWorkVariantPresenter, which adds the module's bundle. Each get
 * resolves the dependencies again and returns a new presenter, so caching depends on the
 * DoubleCheck wrapper applied in DaggerLibraryComponent. The component builds this factory through
 * the static create method. The static provide method builds a presenter directly from arguments
 * that are already resolved.
 */
package com.telvovan.henle.library.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLibraryWorkVariantPresenterFactory implements Factory<LibraryWorkVariantPresenter> {
    private final LibraryModule module;

    private final Provider<LibraryService> libraryServiceProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<EventBus> eventBusProvider;

    public LibraryModule_ProvideLibraryWorkVariantPresenterFactory(LibraryModule module,
                                                                   Provider<LibraryService> libraryServiceProvider,
                                                                   Provider<UserService> userServiceProvider,
                                                                   Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.libraryServiceProvider = libraryServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LibraryWorkVariantPresenter get() {
        // Dependencies are resolved in parameter order: library service, user service, then event
        // bus.
        return provideLibraryWorkVariantPresenter(module, libraryServiceProvider.get(), userServiceProvider.get(), eventBusProvider.get());
    }

    public static LibraryModule_ProvideLibraryWorkVariantPresenterFactory create(LibraryModule module,
                                                                                 Provider<LibraryService> libraryServiceProvider,
                                                                                 Provider<UserService> userServiceProvider,
                                                                                 Provider<EventBus> eventBusProvider) {
        return new LibraryModule_ProvideLibraryWorkVariantPresenterFactory(module, libraryServiceProvider,
                userServiceProvider, eventBusProvider);
    }

    public static LibraryWorkVariantPresenter provideLibraryWorkVariantPresenter(LibraryModule instance,
                                                                                 LibraryService libraryService,
                                                                                 UserService userService,
                                                                                 EventBus eventBus) {
        // checkNotNullFromProvides throws if the module method returns null; the module shown here
        // returns a newly constructed presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryWorkVariantPresenter(
                libraryService, userService, eventBus));
    }
}
