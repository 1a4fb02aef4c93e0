/*
 * Creates a TransferRequestPresenter for the graph from a UserService, a LibraryService and a
 * PreferenceService. Each dependency sits behind a Provider captured at construction. get resolves
 * them in that order on every request and passes them to NavModule.provideTransferRequestPresenter
 * through the static helper. That helper can also be called directly with concrete instances,
 * bypassing the providers, and applies the same null check.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.nav.datatransfer.TransferRequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideTransferRequestPresenterFactory implements Factory<TransferRequestPresenter> {
  private final NavModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * The factory keeps the module instance it receives, so every presenter comes from that same
   * module object.
   */
  public NavModule_ProvideTransferRequestPresenterFactory(NavModule module,
      Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public TransferRequestPresenter get() {
    // Dependencies are fetched fresh for each call, and this class holds no result between calls.
    return provideTransferRequestPresenter(module, userServiceProvider.get(), libraryServiceProvider.get(), preferenceServiceProvider.get());
  }

  public static NavModule_ProvideTransferRequestPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider, Provider<PreferenceService> preferenceServiceProvider) {
    return new NavModule_ProvideTransferRequestPresenterFactory(module, userServiceProvider, libraryServiceProvider, preferenceServiceProvider);
  }

  public static TransferRequestPresenter provideTransferRequestPresenter(NavModule module, UserService userService, LibraryService libraryService, PreferenceService preferenceService) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideTransferRequestPresenter(userService, libraryService, preferenceService));
  }
}
