/*
 * Holds one page of search results: bundles and work variants, flags saying whether more exist,
 * and their counts. The lists start empty and are returned live, so SearchResponseDeserializer
 * fills them with addAll. Most setters are package-private, so that code in this package sets the
 * flags and counts.
 */
package com.telvovan.henle.api.model.search;

import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SearchResponse implements Serializable {

    private List<HenleBundle> bundles = new ArrayList<>();
    private List<HenleWorkVariant> workVariants = new ArrayList<>();
    private boolean moreBundles;
    private boolean moreWorkVariants;
    // Set apart from the list sizes; stays 0 unless the matching key is present in the JSON.
    private int bundlesCount;
    private int workVariantsCount;

    public boolean hasMoreBundles() {
        return moreBundles;
    }

    public int getBundlesCount() {
        return bundlesCount;
    }

    public boolean hasMoreWorkVariants() {
        return moreWorkVariants;
    }

    public int getWorkVariantsCount() {
        return workVariantsCount;
    }

    public List<HenleBundle> getBundles() {
        return bundles;
    }

    public List<HenleWorkVariant> getWorkVariants() {
        return workVariants;
    }

    void setMoreBundles(boolean moreBundles) {
        this.moreBundles = moreBundles;
    }

    void setMoreWorkVariants(boolean moreWorkVariants) {
        this.moreWorkVariants = moreWorkVariants;
    }

    void setBundlesCount(int bundlesCount) {
        this.bundlesCount = bundlesCount;
    }

    public void setWorkVariantsCount(int workVariantsCount) {
        this.workVariantsCount = workVariantsCount;
    }
}
