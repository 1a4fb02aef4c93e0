/*
 * Fills the preferenceService and context fields of a Track from two Dagger providers.
 * injectMembers asks each provider for one value and hands it to the matching static setter, which
 * writes the field directly.
 */
package com.telvovan.henle.analytics;

import android.content.Context;

import com.telvovan.henle.common.services.PreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Track_MembersInjector implements MembersInjector<Track> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<Context> contextProvider;

  public Track_MembersInjector(Provider<PreferenceService> preferenceServiceProvider,
      Provider<Context> contextProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Track> create(
      Provider<PreferenceService> preferenceServiceProvider, Provider<Context> contextProvider) {
    return new Track_MembersInjector(preferenceServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(Track instance) {
    // The preference service is set before the context. Each injectMembers call calls get on both
    // providers again, so a provider that builds new objects gives this instance fresh ones.
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance, the same way the base activity
   * field is set from AnnotationActivity_MembersInjector.
   */
  public static void injectPreferenceService(Track instance, PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectContext(Track instance, Context context) {
    instance.context = context;
  }
}
