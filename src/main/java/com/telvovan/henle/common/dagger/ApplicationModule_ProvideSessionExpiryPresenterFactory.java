/*
 * Supplies a SessionExpiryPresenter that the ApplicationModule builds from an EventBus, a
 * UserService and a LibraryService. The providers are held unresolved from construction. get()
 * resolves them and passes the results, with the module, to the static
 * provideSessionExpiryPresenter. That method calls the module and throws NullPointerException if
 * it returns null.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.splash.SessionExpiryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionExpiryPresenterFactory implements Factory<SessionExpiryPresenter> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public ApplicationModule_ProvideSessionExpiryPresenterFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.userServiceProvider = userServiceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public SessionExpiryPresenter get() {
    // The event bus is resolved first, then the user service, then the library service. Each
    // argument here has a different type from its neighbours, so a reordering that no longer
    // matches the static method's parameters would not compile.
    return provideSessionExpiryPresenter(module, eventBusProvider.get(), userServiceProvider.get(), libraryServiceProvider.get());
  }

  public static ApplicationModule_ProvideSessionExpiryPresenterFactory create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider) {
    return new ApplicationModule_ProvideSessionExpiryPresenterFactory(module, eventBusProvider, userServiceProvider, libraryServiceProvider);
  }

  public static SessionExpiryPresenter provideSessionExpiryPresenter(ApplicationModule instance, EventBus eventBus, UserService userService, LibraryService libraryService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiryPresenter(eventBus, userService, libraryService));
  }
}
