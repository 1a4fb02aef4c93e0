/*
 * Pulls author filters out of a free-text query. Words that match a configured author name become
 * filters, and the remaining words go on to the wrapped rule, whose results are appended after
 * this rule's matches.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Author;

import java.util.ArrayList;
import java.util.List;

public class FilterAuthor extends FilterRuleDecorator {

    public FilterAuthor(FilterRule filterRule) {
        super(filterRule);
    }

    @Override
    public List<Filterable> parseQuery(String query) {
        List<Filterable> foundFilterables = new ArrayList<>();
        String[] values = query.split(" ");
        String filteredQuery = "";

        for (String value : values) {
            boolean matchFound = false;
            for (Author author : config.getSearchCriteria().getAuthors()) {
                // Words of three characters or fewer never match. A longer word is a
                // case-insensitive substring test against each author name, so one word found in
                // two names adds both authors.
                if (value.length() > 3 && author.getName().toLowerCase().contains(value.toLowerCase())) {
                    foundFilterables.add(author);
                    matchFound = true;
                }
            }
            // Only unmatched words survive, rejoined with single spaces in their original order.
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
