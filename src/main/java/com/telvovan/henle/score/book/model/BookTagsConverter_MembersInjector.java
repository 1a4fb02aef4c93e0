/*
 * Dagger members injector that fills BookTagsConverter's package-visible context field from a
 * Context provider. The provider is asked for a value on each injectMembers call.
 */
package com.telvovan.henle.score.book.model;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookTagsConverter_MembersInjector implements MembersInjector<BookTagsConverter> {
  private final Provider<Context> contextProvider;

  public BookTagsConverter_MembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BookTagsConverter> create(Provider<Context> contextProvider) {  
      return new BookTagsConverter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BookTagsConverter instance) {  
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(BookTagsConverter instance, Context context) {
    instance.context = context;
  }
}
