/*
 * Pulls period filters out of a free-text query. Words that occur in a configured period name
 * become filters, and the rest are forwarded to the wrapped rule, whose results follow these
 * matches.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Period;

import java.util.ArrayList;
import java.util.List;

public class FilterPeriod extends FilterRuleDecorator {

    public FilterPeriod(FilterRule filterRule) {
        super(filterRule);
    }

    @Override
    public List<Filterable> parseQuery(String query) {
        List<Filterable> foundFilterables = new ArrayList<>();
        String[] values = query.split(" ");
        String filteredQuery = "";

        for (String value : values) {
            boolean matchFound = false;
            for (Period period : config.getSearchCriteria().getPeriods()) {
                // Matching ignores case and needs the word to be at least four characters long. A
                // word that appears in several period names adds each of them.
                if (value.length() > 3 && period.getName().toLowerCase().contains(value.toLowerCase())) {
                    foundFilterables.add(period);
                    matchFound = true;
                }
            }
            // Unmatched words are kept in order, joined by single spaces.
            if (!matchFound) {
                if ("".equals(filteredQuery)) {
                    filteredQuery = value;
                } else {
                    filteredQuery = filteredQuery + " " + value;
                }
            }
        }

        foundFilterables.addAll(super.parseQuery(filteredQuery));

        return foundFilterables;
    }
}
