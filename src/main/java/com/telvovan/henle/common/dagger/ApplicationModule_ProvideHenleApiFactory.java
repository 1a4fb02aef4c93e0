/*
 * Supplies HenleApi by taking an ApiClient from its provider. ApplicationModule.provideHenleApi
 * then asks that client for an implementation of the HenleApi interface.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ApiClient;
import com.telvovan.henle.api.HenleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHenleApiFactory implements Factory<HenleApi> {
  private final ApplicationModule module;
  /**
   * Resolved only when get runs, so the ApiClient is not created when the factory is built.
   */
  private final Provider<ApiClient> clientProvider;

  public ApplicationModule_ProvideHenleApiFactory(ApplicationModule module,
      Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public HenleApi get() {
    return provideHenleApi(module, clientProvider.get());
  }

  public static ApplicationModule_ProvideHenleApiFactory create(ApplicationModule module,
      Provider<ApiClient> clientProvider) {
    return new ApplicationModule_ProvideHenleApiFactory(module, clientProvider);
  }

  /**
   * The module method returns client.api(HenleApi.class), and the null check turns a null from it
   * into a NullPointerException instead of handing null to callers.
   */
  public static HenleApi provideHenleApi(ApplicationModule module, ApiClient client) {
    return Preconditions.checkNotNullFromProvides(module.provideHenleApi(client));
  }
}
