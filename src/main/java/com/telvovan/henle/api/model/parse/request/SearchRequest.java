/*
 * Flattens a SearchQuery into the short-keyed search request body. It holds one string per filter
 * type, the free-text query, and paging limits and offsets for bundles and work variants.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.search.SearchQuery;

import java.io.Serializable;

public class SearchRequest implements Serializable {

    /**
     * Single-letter JSON keys: c is composer, p period, i instrument, g tag, d difficulty, a
     * author and t the text query.
     */
    @SerializedName("c") private String composer;
    @SerializedName("p") private String period;
    @SerializedName("i") private String instrument;
    @SerializedName("g") private String tag;
    @SerializedName("d") private String difficulty;
    @SerializedName("a") private String author;
    @SerializedName("t") private String query;

    /**
     * Paging values are kept as the strings SearchQuery returns; bn and bo apply to bundles, wn
     * and wo to work variants.
     */
    @SerializedName("bn") private String maxBundles;
    @SerializedName("bo") private String bundleOffset;
    @SerializedName("wn") private String maxWork;
    @SerializedName("wo") private String workOffset;

    @SerializedName("env") private String env;
    @SerializedName("newDomain") private String newDomain;

    public SearchRequest(SearchQuery query) {
        this.composer = query.asString(Filterable.Type.COMPOSER, true);
        this.period = query.asString(Filterable.Type.PERIOD, true);
        this.instrument = query.asString(Filterable.Type.INSTRUMENT, true);
        this.tag = query.asString(Filterable.Type.TAG, true);
        this.difficulty = query.asString(Filterable.Type.DIFFICULTY, true);
        this.author = query.asString(Filterable.Type.AUTHOR, true);

        this.query = query.forQuery(true);

        this.maxBundles = query.getMaxBundles();
        this.bundleOffset = query.getBundleOffset();

        this.maxWork = query.getMaxWorkVariants();
        this.workOffset = query.getWorkOffset();

        // Every request is sent with env "live" and newDomain "true", the string form of the
        // boolean.
        this.env = "live";
        this.newDomain = String.valueOf(true);
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    private String getNonNullValue(String value) {
        return value == null ? "" : value;
    }
}
