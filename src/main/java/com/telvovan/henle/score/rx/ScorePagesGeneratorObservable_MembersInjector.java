/*
 * Fills the context field of a ScorePagesGeneratorObservable from a single provider. create and
 * the constructor keep the provider. injectMembers calls get on it each time an instance is
 * injected and passes the result to the static setter, which can also be used on its own.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorePagesGeneratorObservable_MembersInjector implements MembersInjector<ScorePagesGeneratorObservable> {
  private final    Provider<Context>                     contextProvider;

  public ScorePagesGeneratorObservable_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ScorePagesGeneratorObservable> create(Provider<Context> contextProvider) {
    return new ScorePagesGeneratorObservable_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(final ScorePagesGeneratorObservable instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(final ScorePagesGeneratorObservable instance, final Context context) {
    instance.context = context;
  }
}
