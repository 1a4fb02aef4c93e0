/*
 * Exposes the list held by a FilterableModule as a provider of List<Filterable>.
 */
package com.telvovan.henle.store.filterable.dagger;

import com.telvovan.henle.api.model.Filterable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterableModule_ProvideSearchablesFactory implements Factory<List<Filterable>> {
  private final FilterableModule module;

  public FilterableModule_ProvideSearchablesFactory(FilterableModule module) {
    this.module = module;
  }

  @Override
  public List<Filterable> get() {
    // Returns the module's stored list itself, not a copy.
    return provideSearchables(module);
  }

  public static FilterableModule_ProvideSearchablesFactory create(FilterableModule module) {
    return new FilterableModule_ProvideSearchablesFactory(module);
  }

  public static List<Filterable> provideSearchables(FilterableModule instance) {
    // A null list, as when the holder carried null, is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchables());
  }
}
