/*
 * Builds the FilterableComponent that wires a FilterableActivity. The Builder collects a
 * FilterableModule and an ApplicationComponent, and build hands both to FilterableComponentImpl.
 * Its initialize chains three memoized providers (list, then type, then presenter), so each
 * binding is computed once per component instance. inject sets the activity's user service from
 * the application component and its presenter from the memoized provider.
 */
package com.telvovan.henle.store.filterable.dagger;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.store.filterable.FilterableActivity;
import com.telvovan.henle.store.filterable.FilterableActivity_MembersInjector;
import com.telvovan.henle.store.filterable.FilterablePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFilterableComponent {
  private DaggerFilterableComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class FilterableComponentImpl implements FilterableComponent {
    private Provider<FilterablePresenter> provideSearchableProvider;

    private Provider<List<Filterable>> provideSearchablesProvider;

    private Provider<Filterable.Type> providesTypeProvider;

    private final FilterableComponentImpl filterableComponentImpl = this;

    private final ApplicationComponent applicationComponent;

    private FilterableComponentImpl(FilterableModule filterableModule,
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      initialize(filterableModule, applicationComponent);
    }

    private void initialize(FilterableModule filterableModule,
        ApplicationComponent applicationComponent) {
      // The list provider is assigned inside the type provider's arguments and then reused for the
      // presenter, so both consumers share one memoized list. DoubleCheck keeps the first result,
      // so repeated injects on this component yield the same presenter, type and list.
      this.provideSearchableProvider = DoubleCheck.provider(FilterableModule_ProvideSearchableFactory.create(filterableModule, providesTypeProvider = DoubleCheck.provider(FilterableModule_ProvidesTypeFactory.create(filterableModule, provideSearchablesProvider = DoubleCheck.provider(FilterableModule_ProvideSearchablesFactory.create(filterableModule)))), provideSearchablesProvider));
    }

    @Override
    public void inject(FilterableActivity activity) {
      injectFilterableActivity(activity);
    }

    private FilterableActivity injectFilterableActivity(FilterableActivity instance) {
      // The user service is checked for null on every inject, and a missing one fails with an
      // exception.
      BaseActivity_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userService()));
      FilterableActivity_MembersInjector.injectPresenter(instance, provideSearchableProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private FilterableModule filterableModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder filterableModule(FilterableModule filterableModule) {
      this.filterableModule = Preconditions.checkNotNull(filterableModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FilterableComponent build() {
      // build throws IllegalStateException when either dependency was never set; the setters
      // already reject null arguments.
      Preconditions.checkBuilderRequirement(filterableModule, FilterableModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FilterableComponentImpl(filterableModule, applicationComponent);
    }
  }
}
