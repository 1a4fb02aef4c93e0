/*
 * Pulls instrumentation filters out of a free-text query. Words found in a configured
 * instrumentation name become filters, and the leftover words are handed to the wrapped rule,
 * whose results are added after these.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Instrumentation;

import java.util.ArrayList;
import java.util.List;

public class FilterInstrumentation extends FilterRuleDecorator {

    public FilterInstrumentation(FilterRule filterRule) {
        super(filterRule);
    }

    @Override
    public List<Filterable> parseQuery(String query) {
        List<Filterable> foundFilterables = new ArrayList<>();
        String[] values = query.split(" ");
        String filteredQuery = "";

        for (String value : values) {
            boolean matchFound = false;
            for (Instrumentation instrumentation : config.getSearchCriteria().getInstrumentations()) {
                // A three-letter word such as "for" is never tested. A longer word is compared
                // case-insensitively as a substring of each instrumentation name, and every name
                // it hits is added.
                if (value.length() > 3 && instrumentation.getName().toLowerCase().contains(value.toLowerCase())) {
                    foundFilterables.add(instrumentation);
                    matchFound = true;
                }
            }
            if (!matchFound) {
                if ("".equals(filteredQuery)) {
                    filteredQuery = value;
                } else {
                    filteredQuery = filteredQuery + " " + value;
                }
            }
        }

        // The wrapped rule receives only the leftover words, so it never sees a word already used
        // here. Its filters come after the instrumentation ones.
        foundFilterables.addAll(super.parseQuery(filteredQuery));

        return foundFilterables;
    }
}
