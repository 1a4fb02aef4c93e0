/*
 * Produces the FilterablePresenter binding by pulling the type and list from their providers and
 * passing them to FilterableModule.provideSearchable.
 */
package com.telvovan.henle.store.filterable.dagger;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.store.filterable.FilterablePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterableModule_ProvideSearchableFactory implements Factory<FilterablePresenter> {
  private final FilterableModule module;

  private final Provider<Filterable.Type> typeProvider;

  private final Provider<List<Filterable>> filterablesProvider;

  public FilterableModule_ProvideSearchableFactory(FilterableModule module,
      Provider<Filterable.Type> typeProvider, Provider<List<Filterable>> filterablesProvider) {
    this.module = module;
    this.typeProvider = typeProvider;
    this.filterablesProvider = filterablesProvider;
  }

  @Override
  public FilterablePresenter get() {
    // Each get asks both providers again; the component wraps this factory in DoubleCheck, so it
    // runs once per component.
    return provideSearchable(module, typeProvider.get(), filterablesProvider.get());
  }

  // The component builds this factory through create, handing in its own memoized type and list
  // providers.
  public static FilterableModule_ProvideSearchableFactory create(FilterableModule module,
      Provider<Filterable.Type> typeProvider, Provider<List<Filterable>> filterablesProvider) {
    return new FilterableModule_ProvideSearchableFactory(module, typeProvider, filterablesProvider);
  }

  public static FilterablePresenter provideSearchable(FilterableModule instance,
      Filterable.Type type, List<Filterable> filterables) {
    // A null presenter from the module is rejected with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchable(type, filterables));
  }
}
