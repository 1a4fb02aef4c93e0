/*
 * Sets the single ParseFunctionApi field of a ScoreDownloadIntentService. The constructor or
 * create stores the provider. Each injectMembers call fetches one value from it and assigns it
 * through the public static injectApi, which writes the package-visible field directly.
 */
package com.telvovan.henle.library.sync.cache;

import com.telvovan.henle.api.ParseFunctionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreDownloadIntentService_MembersInjector
    implements MembersInjector<ScoreDownloadIntentService> {
  private final Provider<ParseFunctionApi> apiProvider;

  public ScoreDownloadIntentService_MembersInjector(Provider<ParseFunctionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ScoreDownloadIntentService> create(
      Provider<ParseFunctionApi> apiProvider) {
    return new ScoreDownloadIntentService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ScoreDownloadIntentService instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(ScoreDownloadIntentService instance, ParseFunctionApi api) {
    instance.api = api;
  }
}
