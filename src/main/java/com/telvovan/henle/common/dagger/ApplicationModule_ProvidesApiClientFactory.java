/*
 * Supplies an ApiClient from the held ApplicationModule with no further inputs. get() forwards to
 * the static providesApiClient, which calls the module on every request and throws
 * NullPointerException when the module returns null.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApiClientFactory implements Factory<ApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return providesApiClient(module);
  }

  public static ApplicationModule_ProvidesApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApiClientFactory(module);
  }

  public static ApiClient providesApiClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiClient());
  }
}
