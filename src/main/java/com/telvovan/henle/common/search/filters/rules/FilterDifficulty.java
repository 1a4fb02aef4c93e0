/*
 * Pulls difficulty filters out of a free-text query by matching words against configured
 * difficulty names. It then forwards the unmatched words to the wrapped rule and appends that
 * rule's results after these matches.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Difficulty;

import java.util.ArrayList;
import java.util.List;

public class FilterDifficulty extends FilterRuleDecorator {

    public FilterDifficulty(FilterRule filterRule) {
        super(filterRule);
    }

    @Override
    public List<Filterable> parseQuery(String query) {
        List<Filterable> foundFilterables = new ArrayList<>();
        String[] values = query.split(" ");
        String filteredQuery = "";

        for (String value : values) {
            boolean matchFound = false;
            for (Difficulty difficulty : config.getSearchCriteria().getDifficulties()) {
                // A word needs at least four characters and must occur, ignoring case, inside the
                // difficulty name. A four-letter word found in two names adds both difficulties.
                if (value.length() > 3 && difficulty.getName().toLowerCase().contains(value.toLowerCase())) {
                    foundFilterables.add(difficulty);
                    matchFound = true;
                }
            }
            // Words that matched nothing are kept for the next rule, separated by single spaces.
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
