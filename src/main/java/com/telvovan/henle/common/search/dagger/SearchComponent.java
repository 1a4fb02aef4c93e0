/*
 * Declares the search injection graph: it depends on ApplicationComponent, takes its bindings from
 * SearchModule, is scoped by SearchScope, and injects SearchActivity and FilterFragment.
 */
package com.telvovan.henle.common.search.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.common.search.filters.FilterFragment;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = SearchModule.class
)
@SearchScope
public interface SearchComponent extends BaseComponent {
    void inject(SearchActivity activity);

    void inject(FilterFragment filterFragment);
}
