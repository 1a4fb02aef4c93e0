/*
 * Supplies a StoreService to the graph from a ParseFunctionApi and a Config. get resolves both
 * providers in that order and hands them to NavModule.provideStoreService through the static
 * helper, which also null-checks the result. StoreService is in turn one of the dependencies taken
 * by the StorePresenter factory.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.store.StoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideStoreServiceFactory implements Factory<StoreService> {
  private final NavModule module;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  private final Provider<Config> configProvider;

  public NavModule_ProvideStoreServiceFactory(NavModule module,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<Config> configProvider) {
    this.module = module;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public StoreService get() {
    // Nothing is memoised, so each request yields whatever the module builds on that call.
    return provideStoreService(module, parseFunctionApiProvider.get(), configProvider.get());
  }

  public static NavModule_ProvideStoreServiceFactory create(NavModule module, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<Config> configProvider) {
    return new NavModule_ProvideStoreServiceFactory(module, parseFunctionApiProvider, configProvider);
  }

  public static StoreService provideStoreService(NavModule module, ParseFunctionApi parseFunctionApi, Config config) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreService(parseFunctionApi, config));
  }
}
