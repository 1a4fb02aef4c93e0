/*
 * Dagger members injector that fills LibraryDownloadIntentService's two @Inject fields from
 * providers. injectMembers asks each provider for a value on every call, library service first and
 * event bus second. The static inject methods assign package-private fields directly, so they work
 * only for classes in the same package.
 */
package com.telvovan.henle.library.sync;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each injected field of the service.
 */
public final class LibraryDownloadIntentService_MembersInjector
    implements MembersInjector<LibraryDownloadIntentService> {
  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public LibraryDownloadIntentService_MembersInjector(
      Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Factory that matches the constructor, taking the same two providers.
   */
  public static MembersInjector<LibraryDownloadIntentService> create(
      Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider) {
    return new LibraryDownloadIntentService_MembersInjector(
        libraryServiceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(LibraryDownloadIntentService instance) {
    injectLibraryService(instance, libraryServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Plain field assignment, with no null check on either argument.
   */
  public static void injectLibraryService(
      LibraryDownloadIntentService instance, LibraryService libraryService) {
    instance.libraryService = libraryService;
  }

  public static void injectEventBus(LibraryDownloadIntentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
