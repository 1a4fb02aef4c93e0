/*
 * Holds a set of Filterable filters and four paging values kept as strings, and turns them into
 * request parameters. SearchQueryBuilder drives it through the package-private setters and
 * getFilters, which change this object in place. asMap turns the filters of each type into a
 * comma-separated id list and the paging values into entries that default to empty strings.
 * asSearchRequest passes the whole query to SearchRequest. equals and hashCode compare the filters
 * and the two max counts but not the two offsets.
 */
package com.telvovan.henle.api.model.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.parse.request.SearchRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchQuery implements Serializable {

    /**
     * Being a HashSet, adding an equal filter twice keeps one entry, as decided by the
     * Filterable's own equals and hashCode.
     */
    private Set<Filterable> filters = new HashSet<>();

    /**
     * These stay null until a setter runs; a negative input is stored as "".
     */
    private String maxBundles;
    private String bundleOffset;
    private String maxWorkVariants;
    private String workOffset;

    public SearchQuery() {
    }

    public SearchQuery(SearchQuery query) {
        // Copies the set so that filters added to or removed from the copy leave the source alone;
        // the Filterable objects themselves are shared.
        this.filters = new HashSet<>(query.filters);

        this.maxBundles = query.maxBundles;
        this.bundleOffset = query.bundleOffset;
        this.maxWorkVariants = query.maxWorkVariants;
        this.workOffset = query.workOffset;
    }

    public String getMaxBundles() {
        return maxBundles;
    }

    public String getBundleOffset() {
        return bundleOffset;
    }

    public String getMaxWorkVariants() {
        return maxWorkVariants;
    }

    public String getWorkOffset() {
        return workOffset;
    }

    public HashMap<String, String> asMap() {
        HashMap<String, String> params = new HashMap<>();

        // Each type gives a comma-separated id list, or "" when no filter of that type exists, so
        // no parameter value is null.
        params.put("c", asString(Filterable.Type.COMPOSER, false));
        params.put("p", asString(Filterable.Type.PERIOD, false));
        params.put("i", asString(Filterable.Type.INSTRUMENT, false));
        params.put("g", asString(Filterable.Type.TAG, false));
        params.put("d", asString(Filterable.Type.DIFFICULTY, false));
        params.put("a", asString(Filterable.Type.AUTHOR, false));
        // "t" carries the name of the free-text QUERY filter, or "" when there is none.
        params.put("t", forQuery(false));

        // A paging value that was never set becomes "" rather than null.
        params.put("bn", getNonNullValue(maxBundles));
        params.put("bo", getNonNullValue(bundleOffset));
        params.put("wn", getNonNullValue(maxWorkVariants));
        params.put("wo", getNonNullValue(workOffset));

        return params;
    }

    public SearchRequest asSearchRequest() {
        return new SearchRequest(this);
    }

    public List<Filterable> asList() {
        return new ArrayList<>(filters);
    }

    /**
     * Copies the filters into a list and removes f once; the list is then shorter than the set
     * only if f was present. For example, with {A, B} and f = A the list size is 1 and the set
     * size 2, so the result is true.
     */
    public boolean contains(Filterable f) {
        List<Filterable> sFilters = allFilters();
        sFilters.remove(f);
        return filters.size() > sFilters.size();
    }

    public List<Filterable> allFilters() {
        List<Filterable> allFilters = new ArrayList<>();

        allFilters.addAll(filters);

        return allFilters;
    }

    public List<Filterable> filtersFor(Filterable.Type type) {
        return Stream.of(filters)
                .filter(f -> f.getType() == type)
                .collect(Collectors.toList());
    }

    /**
     * Returns the name of the first QUERY filter met; with several, which one wins depends on
     * HashSet iteration order.
     */
    public String forQuery(boolean nullIfMissing) {
        for (Filterable filter : filters) {
            if (filter.getType().equals(Filterable.Type.QUERY)) {
                return filter.getName();
            }
        }
        if (nullIfMissing) return null;
        return "";
    }

    @SuppressWarnings("unused")
    public int getFilterCount() {
        return filters.size();
    }

    /**
     * For example, two COMPOSER filters with ids 3 and 7 give "3,7", in HashSet order. With no
     * match the result is null when nullIfMissing is true and "" otherwise. Null entries are
     * skipped.
     */
    public String asString(Filterable.Type type, boolean nullIfMissing) {
        String filter = "";
        if (nullIfMissing) {
            filter = null;
        }
        for (Filterable f : filters) {
            if ((null != f) && (f.getType() == type)) {
                // The emptiness check keeps a leading comma off the first id, whether the start
                // value was null or "".
                if ((filter != null) && (filter.length() != 0)) {
                    filter = filter + "," + f.getId();
                } else {
                    filter = String.valueOf(f.getId());
                }
            }
        }
        return filter;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SearchQuery) {
            SearchQuery sc = (SearchQuery) o;
            return sc.filters.equals(filters) &&
                    (sc.maxBundles == null ? maxBundles == null : sc.maxBundles.equals(maxBundles)) &&
                    (sc.maxWorkVariants == null ? maxWorkVariants == null : sc.maxWorkVariants.equals(maxWorkVariants));
        } else {
            // Object.equals compares identity, so any non-SearchQuery argument gives false.
            return super.equals(o);
        }

    }

    @Override
    public int hashCode() {
        // Sums hashes of exactly the fields that equals compares, so equal queries hash alike.
        return filters.hashCode() +
                (maxWorkVariants == null ? 0 : maxWorkVariants.hashCode()) +
                (maxBundles == null ? 0 : maxBundles.hashCode());
    }

    // Builder accessor methods

    Set<Filterable> getFilters() {
        // Returns the live set; the builder changes it directly.
        return filters;
    }

    void setMaxBundles(int maxBundles) {
        this.maxBundles = toPositiveOrEmptyString(maxBundles);
    }

    void setBundleOffset(int bundleOffset) {
        this.bundleOffset = toPositiveOrEmptyString(bundleOffset);
    }

    void setMaxWorkVariants(int maxWorkVariants) {
        this.maxWorkVariants = toPositiveOrEmptyString(maxWorkVariants);
    }

    void setWorkOffset(int workOffset) {
        this.workOffset = toPositiveOrEmptyString(workOffset);
    }

    /**
     * For example, -1 gives "", 0 gives "0" and 6 gives "6".
     */
    private String toPositiveOrEmptyString(int value) {
        if (value < 0) {
            return "";
        } else {
            return String.valueOf(value);
        }
    }

    @Override
    public String toString() {
        // Entry order follows HashMap key order and is not fixed.
        HashMap<String, String> asMap = asMap();
        StringBuilder tmpQuery = new StringBuilder();
        for (String key : asMap.keySet()) {
            tmpQuery.append("key ").append(key).append(" value ").append(asMap.get(key)).append("\n");

        }

        return tmpQuery.toString();
    }

    private String getNonNullValue(String string) {
        return null == string ? "" : string;
    }

}
