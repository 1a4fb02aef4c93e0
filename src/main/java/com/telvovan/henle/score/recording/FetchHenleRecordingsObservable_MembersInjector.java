/*
 * Sets the context and libraryService fields of a FetchHenleRecordingsObservable from two
 * providers. create just wraps the constructor. injectMembers asks each provider for a value on
 * every call and stores it through the static inject methods, which also work on their own.
 */
package com.telvovan.henle.score.recording;

import android.content.Context;

import com.telvovan.henle.library.sync.LibraryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchHenleRecordingsObservable_MembersInjector
    implements MembersInjector<FetchHenleRecordingsObservable> {
  private final Provider<Context> contextProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public FetchHenleRecordingsObservable_MembersInjector(
      Provider<Context> contextProvider, Provider<LibraryService> libraryServiceProvider) {
    this.contextProvider = contextProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  public static MembersInjector<FetchHenleRecordingsObservable> create(
      Provider<Context> contextProvider, Provider<LibraryService> libraryServiceProvider) {
    return new FetchHenleRecordingsObservable_MembersInjector(
        contextProvider, libraryServiceProvider);
  }

  @Override
  public void injectMembers(FetchHenleRecordingsObservable instance) {
    injectContext(instance, contextProvider.get());
    injectLibraryService(instance, libraryServiceProvider.get());
  }

  public static void injectContext(FetchHenleRecordingsObservable instance, Context context) {
    // Direct field writes work because the target fields are package-private and this class shares
    // their package.
    instance.context = context;
  }

  public static void injectLibraryService(FetchHenleRecordingsObservable instance,
      LibraryService libraryService) {
    instance.libraryService = libraryService;
  }
}
