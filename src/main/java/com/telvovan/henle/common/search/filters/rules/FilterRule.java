/*
 * Turns a search query string into the list of filters it implies.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.api.model.Filterable;

import java.util.List;

public interface FilterRule {

    List<Filterable> parseQuery(String query);

}
