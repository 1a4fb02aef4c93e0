/*
 * Produces the Filterable.Type binding by handing the list from its provider to
 * FilterableModule.providesType.
 */
package com.telvovan.henle.store.filterable.dagger;

import com.telvovan.henle.api.model.Filterable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterableModule_ProvidesTypeFactory implements Factory<Filterable.Type> {
  private final FilterableModule module;

  private final Provider<List<Filterable>> filterablesProvider;

  public FilterableModule_ProvidesTypeFactory(FilterableModule module,
      Provider<List<Filterable>> filterablesProvider) {
    this.module = module;
    this.filterablesProvider = filterablesProvider;
  }

  @Override
  public Filterable.Type get() {
    // Takes the list provider's result on each call; with the component's memoized list provider,
    // this is the same list the presenter receives.
    return providesType(module, filterablesProvider.get());
  }

  public static FilterableModule_ProvidesTypeFactory create(FilterableModule module,
      Provider<List<Filterable>> filterablesProvider) {
    return new FilterableModule_ProvidesTypeFactory(module, filterablesProvider);
  }

  public static Filterable.Type providesType(FilterableModule instance,
      List<Filterable> filterables) {
    // A null type from the module is rejected; an empty list gives UNKNOWN, not null, so it
    // passes.
    return Preconditions.checkNotNullFromProvides(instance.providesType(filterables));
  }
}
