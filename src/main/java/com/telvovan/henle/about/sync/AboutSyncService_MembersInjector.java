/*
 * Sets the five injected fields of AboutSyncService from providers: injectMembers calls get on
 * each provider in turn and hands the value to a static setter. The setters write package-private
 * fields directly, which is why this type lives in the same package.
 */
package com.telvovan.henle.about.sync;

import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.common.cache.FileManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutSyncService_MembersInjector
    implements MembersInjector<AboutSyncService> {

  private final Provider<S3Api> apiProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceService> prefServiceProvider;

  private final Provider<AboutService> serviceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Providers are stored, not called; values are fetched only when injectMembers runs.
   */
  public AboutSyncService_MembersInjector(
        Provider<S3Api> apiProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<AboutService> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.serviceProvider = serviceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AboutSyncService> create(
        Provider<S3Api> apiProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceService> prefServiceProvider,
      Provider<AboutService> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    return new AboutSyncService_MembersInjector(
          apiProvider,
        fileManagerProvider,
        prefServiceProvider,
        serviceProvider,
        eventBusProvider
    );
  }

  @Override
  public void injectMembers(AboutSyncService instance) {
    // Each call gets a value afresh from its provider; whether that is a new object depends on the
    // binding's scope.
    injectApi(instance, apiProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectService(instance, serviceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters can also be used on their own to assign one field.
   */
  public static void injectApi(AboutSyncService instance, S3Api api) {
    instance.api = api;
  }

  public static void injectFileManager(AboutSyncService instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectPrefService(AboutSyncService instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  public static void injectService(AboutSyncService instance, AboutService service) {
    instance.service = service;
  }

  public static void injectEventBus(AboutSyncService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
