/*
 * Fills the four dependency fields of a LibrarySyncIntentService from providers given at
 * construction. The create factory and the constructor only store the providers, so nothing is
 * fetched until injectMembers runs. That method calls get() on each provider once per call and
 * hands the value to the matching static setter. The setters assign package-visible fields
 * directly, so those fields must stay non-private and in this package.
 */
package com.telvovan.henle.library.sync;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySyncIntentService_MembersInjector
    implements MembersInjector<LibrarySyncIntentService> {
  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LibraryCacheManager> cacheManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public LibrarySyncIntentService_MembersInjector(
      Provider<LibraryService> libraryServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<LibraryCacheManager> cacheManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LibrarySyncIntentService> create(
      Provider<LibraryService> libraryServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<LibraryCacheManager> cacheManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new LibrarySyncIntentService_MembersInjector(
        libraryServiceProvider, userServiceProvider, cacheManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(LibrarySyncIntentService instance) {
    // Every call asks each provider again, so whether two injections share an instance depends on
    // the provider, not on this class. The order is library service, user service, cache manager,
    // then event bus.
    injectLibraryService(instance, libraryServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * These setters are public and static, so one field can be set on its own without building the
   * injector.
   */
  public static void injectLibraryService(
      LibrarySyncIntentService instance, LibraryService libraryService) {
    instance.libraryService = libraryService;
  }

  public static void injectUserService(LibrarySyncIntentService instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectCacheManager(
      LibrarySyncIntentService instance, LibraryCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventBus(LibrarySyncIntentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
