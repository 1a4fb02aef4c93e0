/*
 * A Dagger members injector that assigns the two @Inject fields of
 * FetchWorkVariantRecordingsObservable directly, which requires them to be non-private. Each
 * injectMembers call asks both providers for a value once. The static inject methods allow a
 * single field to be set without an injector instance.
 */
package com.telvovan.henle.score.popup.recording;

import android.content.Context;

import com.telvovan.henle.library.sync.LibraryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchWorkVariantRecordingsObservable_MembersInjector   implements MembersInjector<FetchWorkVariantRecordingsObservable>{
  private final Provider<Context> contextProvider;
  private final Provider<LibraryService> libraryServiceProvider;

  public FetchWorkVariantRecordingsObservable_MembersInjector(Provider<Context> contextProvider, Provider<LibraryService> libraryServiceProvider) {
    this.contextProvider = contextProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  public static MembersInjector<FetchWorkVariantRecordingsObservable> create(Provider<Context> contextProvider, Provider<LibraryService> libraryServiceProvider) {
    return new FetchWorkVariantRecordingsObservable_MembersInjector(contextProvider, libraryServiceProvider);
  }

  @Override
  public void injectMembers(FetchWorkVariantRecordingsObservable instance) {
    // Sets context before libraryService, fetching each from its provider at injection time.
    injectContext(instance, contextProvider.get());
    injectLibraryService(instance, libraryServiceProvider.get());
  }

  public static void injectContext(FetchWorkVariantRecordingsObservable instance, Context context) {
    instance.context = context;
  }

  public static void injectLibraryService(FetchWorkVariantRecordingsObservable instance, LibraryService libraryService) {
    instance.libraryService = libraryService;
  }
}
