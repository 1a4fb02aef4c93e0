/*
 * Adapts SearchModule.provideType to a Factory<Integer>. get() autoboxes the module's int type,
 * which is 0 when the launching intent carried no search request.
 */
package com.telvovan.henle.common.search.dagger;

import dagger.internal.Factory;

public final class SearchModule_ProvideTypeFactory implements Factory<Integer> {
    private final SearchModule module;

    public SearchModule_ProvideTypeFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideType(module);
    }

    public static SearchModule_ProvideTypeFactory create(SearchModule module) {
        return new SearchModule_ProvideTypeFactory(module);
    }

    public static int provideType(SearchModule instance) {
        return instance.provideType();
    }
}
