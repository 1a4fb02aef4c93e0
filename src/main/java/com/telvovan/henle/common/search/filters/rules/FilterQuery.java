/*
 * Ends a rule chain: whatever text the decorating rules left unmatched becomes a single free-text
 * Query filter, and an empty remainder yields an empty list.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Query;

import java.util.ArrayList;
import java.util.List;

public class FilterQuery implements FilterRule {

    @Override
    public List<Filterable> parseQuery(String query) {
        if (query.length() > 0) {
            List<Filterable> filterables = new ArrayList<>();
            filterables.add(new Query(query));
            return filterables;
        }
        return new ArrayList<>();
    }
}
