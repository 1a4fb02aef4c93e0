/*
 * Base model that adds an analytics key string to the id held by its parent model, and orders
 * filterable items by name.
 */
package com.telvovan.henle.api.model;

public abstract class AnalyticsModel<T extends AnalyticsModel<T>> extends HenleModel<T> implements Filterable {

    private String analyticsKey;
    
    public AnalyticsModel() {
    }

    public AnalyticsModel(Long id, String analyticsKey) {
        super(id);
        this.analyticsKey = analyticsKey;
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    @Override
    public int compareTo(Filterable another) {
        // Case is ignored, so "sonata" and "Sonata" compare as equal.
        return this.getName().compareToIgnoreCase(another.getName());
    }

}
