/*
 * Supplies an S3ApiClient from the held ApplicationModule with no other inputs. Each get() calls
 * the static providesS3ApiClient, which asks the module afresh and converts a null result into a
 * NullPointerException.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.S3ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesS3ApiClientFactory implements Factory<S3ApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesS3ApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public S3ApiClient get() {
    return providesS3ApiClient(module);
  }

  public static ApplicationModule_ProvidesS3ApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesS3ApiClientFactory(module);
  }

  public static S3ApiClient providesS3ApiClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesS3ApiClient());
  }
}
