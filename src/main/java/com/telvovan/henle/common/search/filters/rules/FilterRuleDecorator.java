package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dagger.Config;

import java.util.List;

import javax.inject.Inject;

/**
 * Here we make the rule work as decorator so it is easy to build combination of rules, as well as fallback rules
 */
public abstract class FilterRuleDecorator implements FilterRule {

    /**
     * Set by injection in the constructor, before any parseQuery call reads it.
     */
    @Inject Config config;

    protected FilterRule filterRule;

    public FilterRuleDecorator(FilterRule filterRule) {
        this.filterRule = filterRule;
        // Injection must happen here, because subclasses read config as soon as parseQuery runs.
        ComponentsManager.get().getAppComponent().inject(this);
    }


    @Override
    public List<Filterable> parseQuery(String query) {
        // The default only delegates. Subclasses call it with their leftover text.
        return filterRule.parseQuery(query);
    }
}
