/*
 * Supplies the scoped bindings for the filterable screen and either rebuilds or reuses its
 * component. The constructor pulls the list out of the launching Intent, and providesType derives
 * one type from that list. provideSearchable combines both into a FilterablePresenter, and inject
 * ties these to the activity through ComponentsManager.
 */
package com.telvovan.henle.store.filterable.dagger;

import android.content.Intent;
import android.os.Bundle;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.store.filterable.FilterableActivity;
import com.telvovan.henle.store.filterable.FilterablePresenter;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class FilterableModule {

    private List<Filterable> filterables;

    public FilterableModule(Intent intent) {
        // An Intent started without FilterableHolder.asIntent fails here rather than later with a
        // null list.
        if (!intent.hasExtra("FilterableHolder")) {
            throw new IllegalStateException("Required to pass a List of Filterable");
        }
        FilterableHolder extra = (FilterableHolder) intent.getSerializableExtra("FilterableHolder");
        filterables = extra.filterables;
    }

    @FilterableScope
    @Provides public List<Filterable> provideSearchables() {
        return filterables;
    }

    @FilterableScope
    @Provides public FilterablePresenter provideSearchable(Filterable.Type type, List<Filterable> filterables) {
        return new FilterablePresenter(type, filterables);
    }

    @FilterableScope
    @Provides public Filterable.Type providesType(List<Filterable> filterables) {
        // Only the first item decides the type: a list starting with a COMPOSER item gives
        // COMPOSER, and an empty list gives UNKNOWN.
        if (filterables.size() > 0) return filterables.get(0).getType();
        return Filterable.Type.UNKNOWN;
    }

    public static void inject(FilterableActivity target, Bundle savedInstanceState) {
        FilterableComponent component = (FilterableComponent) ComponentsManager.get().getBaseComponent(FilterableComponent.KEY);
        // The cached component is only reused when the activity is restored from saved state
        if (component == null || savedInstanceState == null) {
            ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
            component = DaggerFilterableComponent.builder()
                .applicationComponent(applicationComponent)
                .filterableModule(new FilterableModule(target.getIntent()))
                .build();
            // A fresh launch replaces any cached component, so a new presenter is created for the
            // new Intent's list.
            ComponentsManager.get().putBaseComponent(FilterableComponent.KEY, component);
        }
        component.inject(target);
    }
}
