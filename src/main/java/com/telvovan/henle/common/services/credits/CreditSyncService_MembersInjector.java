/*
 * Dagger members injector that fills the five @Inject fields of a CreditSyncService from their
 * providers. injectMembers() asks each provider for an instance in field order and assigns it
 * through the static inject methods. Those static methods can also be called one field at a time
 * without an injector object. The fields are package-private, so this class must live in the same
 * package.
 */
package com.telvovan.henle.common.services.credits;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditSyncService_MembersInjector implements MembersInjector<CreditSyncService> {
  /**
   * Providers are held instead of instances, so each injectMembers() call gets whatever the
   * provider returns at that moment, which may be a new object or a shared one depending on its
   * binding.
   */
  private final Provider<CreditService> serviceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<HenleApi> apiProvider;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreditSyncService_MembersInjector(Provider<CreditService> serviceProvider,
      Provider<UserService> userServiceProvider, Provider<HenleApi> apiProvider,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider) {
    this.serviceProvider = serviceProvider;
    this.userServiceProvider = userServiceProvider;
    this.apiProvider = apiProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory used by the component; it does the same as the constructor.
   */
  public static MembersInjector<CreditSyncService> create(Provider<CreditService> serviceProvider,
      Provider<UserService> userServiceProvider, Provider<HenleApi> apiProvider,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider) {
    return new CreditSyncService_MembersInjector(serviceProvider, userServiceProvider, apiProvider, parseFunctionApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(CreditSyncService instance) {
    injectService(instance, serviceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectApi(instance, apiProvider.get());
    injectParseFunctionApi(instance, parseFunctionApiProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each static setter only assigns its field, so callers must pass a ready instance.
   */
  public static void injectService(CreditSyncService instance, CreditService service) {
    instance.service = service;
  }

  public static void injectUserService(CreditSyncService instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectApi(CreditSyncService instance, HenleApi api) {
    instance.api = api;
  }

  public static void injectParseFunctionApi(CreditSyncService instance,
      ParseFunctionApi parseFunctionApi) {
    instance.parseFunctionApi = parseFunctionApi;
  }

  public static void injectEventBus(CreditSyncService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
