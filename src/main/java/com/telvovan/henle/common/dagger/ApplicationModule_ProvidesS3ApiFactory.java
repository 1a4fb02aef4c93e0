/*
 * Supplies an S3Api that the ApplicationModule builds from an S3ApiClient. The client provider is
 * stored unresolved and read on each get(), then passed to the static providesS3Api, so the client
 * is always obtained before the API is made.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.S3ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesS3ApiFactory implements Factory<S3Api> {
  private final ApplicationModule module;

  private final Provider<S3ApiClient> s3ApiClientProvider;

  public ApplicationModule_ProvidesS3ApiFactory(ApplicationModule module, Provider<S3ApiClient> s3ApiClientProvider) {
    this.module = module;
    this.s3ApiClientProvider = s3ApiClientProvider;
  }

  @Override
  public S3Api get() {
    return providesS3Api(module, s3ApiClientProvider.get());
  }

  public static ApplicationModule_ProvidesS3ApiFactory create(ApplicationModule module, Provider<S3ApiClient> s3ApiClientProvider) {
    return new ApplicationModule_ProvidesS3ApiFactory(module, s3ApiClientProvider);
  }

  public static S3Api providesS3Api(ApplicationModule instance, S3ApiClient client) {
    // A null S3Api from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesS3Api(client));
  }
}
