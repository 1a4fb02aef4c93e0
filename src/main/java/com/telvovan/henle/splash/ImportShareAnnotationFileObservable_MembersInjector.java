/*
 * Sets the four injected fields of ImportShareAnnotationFileObservable from Dagger providers.
 * ImportShareAnnotationFileObservable calls the app component's inject on every subscription, so
 * each subscription fetches a fresh value from each provider. The static setters assign the
 * package-private fields directly and bypass the providers. Tests or callers can use them to
 * supply specific instances.
 */
package com.telvovan.henle.splash;

import android.content.Context;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportShareAnnotationFileObservable_MembersInjector implements MembersInjector<ImportShareAnnotationFileObservable> {
    private final Provider<LibraryService> libraryServiceProvider;
    private final Provider<HenleApi> henleApiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserService> userServiceProvider;

    /**
     * Keeps the providers unchanged. Nothing is fetched from them until injectMembers runs.
     */
    public ImportShareAnnotationFileObservable_MembersInjector(Provider<LibraryService> libraryServiceProvider,
                                                               Provider<HenleApi> henleApiProvider,
                                                               Provider<Context> contextProvider,
                                                               Provider<UserService> userServiceProvider) {
        this.libraryServiceProvider = libraryServiceProvider;
        this.henleApiProvider = henleApiProvider;
        this.contextProvider = contextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * Factory equivalent to the constructor, for use by the component.
     */
    public static MembersInjector<ImportShareAnnotationFileObservable> create(Provider<LibraryService> libraryServiceProvider,
                                                                              Provider<HenleApi> henleApiProvider,
                                                                              Provider<Context> contextProvider,
                                                                              Provider<UserService> userServiceProvider) {
        return new ImportShareAnnotationFileObservable_MembersInjector(libraryServiceProvider, henleApiProvider, contextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(ImportShareAnnotationFileObservable instance) {
        injectLibraryService(instance, libraryServiceProvider.get());
        injectHenleApi(instance, henleApiProvider.get());
        injectContext(instance, contextProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * Direct field assignment. It works only because the field is package-private and this class
     * shares its package.
     */
    public static void injectLibraryService(ImportShareAnnotationFileObservable instance, LibraryService libraryService) {
        instance.libraryService = libraryService;
    }

    public static void injectHenleApi(ImportShareAnnotationFileObservable instance, HenleApi henleApi) {
        instance.henleApi = henleApi;
    }

    public static void injectContext(ImportShareAnnotationFileObservable instance, Context context) {
        instance.context = context;
    }

    public static void injectUserService(ImportShareAnnotationFileObservable instance, UserService userService) {
        instance.userService = userService;
    }
}
