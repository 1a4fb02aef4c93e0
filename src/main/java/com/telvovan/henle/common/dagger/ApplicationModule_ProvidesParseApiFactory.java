/*
 * Supplies a ParseFilesApi, through methods named providesParseApi, from the held
 * ApplicationModule. get() and the static method share one path, which calls the module each time
 * and throws NullPointerException on a null result.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ParseFilesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesParseApiFactory implements Factory<ParseFilesApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesParseApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ParseFilesApi get() {
    return providesParseApi(module);
  }

  public static ApplicationModule_ProvidesParseApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesParseApiFactory(module);
  }

  public static ParseFilesApi providesParseApi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesParseApi());
  }
}
