/*
 * Pulls composer filters out of a free-text query. Each word that matches a configured composer's
 * surname or given name becomes a filter, and the other words go on to the wrapped rule, whose
 * results are appended after these.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Composer;

import java.util.ArrayList;
import java.util.List;

public class FilterComposer extends FilterRuleDecorator {

    public FilterComposer(FilterRule filterRule) {
        super(filterRule);
    }

    @Override
    public List<Filterable> parseQuery(String query) {
        List<Filterable> foundFilterables = new ArrayList<>();
        String[] values = query.split(" ");
        String filteredQuery = "";

        for (String value : values) {
            boolean matchFound = false;
            for (Composer composer : config.getSearchCriteria().getComposers()) {
                // Case-insensitive substring test against either name part. Words under four
                // characters are always left for the next rule, and a word found in several
                // composers adds each of them.
                if (value.length() > 3 && (composer.getSurname().toLowerCase().contains(value.toLowerCase()) || composer.getGivenName().toLowerCase().contains(
                    value.toLowerCase()))) {
                    foundFilterables.add(composer);
                    matchFound = true;
                }
            }
            // Unmatched words are rejoined with single spaces, so the next rule sees the query
            // minus the composer words.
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
