/*
 * Supplies a ParseFunctionApi from the held ApplicationModule. get() forwards to the static
 * provideParseFunctionApi, which calls the module on every request because this class keeps no
 * instance of its own.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ParseFunctionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideParseFunctionApiFactory implements Factory<ParseFunctionApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideParseFunctionApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ParseFunctionApi get() {
    return provideParseFunctionApi(module);
  }

  public static ApplicationModule_ProvideParseFunctionApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideParseFunctionApiFactory(module);
  }

  public static ParseFunctionApi provideParseFunctionApi(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideParseFunctionApi());
  }
}
