/*
 * Wraps the list of Filterable items in a Serializable object so it can travel in the Intent that
 * opens FilterableActivity.
 */
package com.telvovan.henle.store.filterable.dagger;

import android.app.Activity;
import android.content.Intent;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.store.filterable.FilterableActivity;

import java.io.Serializable;
import java.util.List;

public class FilterableHolder implements Serializable {
    final List<Filterable> filterables;

    FilterableHolder(List<Filterable> filterables) {
        this.filterables = filterables;
    }

    public static final Intent asIntent(Activity activity, List<Filterable> filterables) {
        Intent searchIntent = new Intent(activity, FilterableActivity.class);
        // This extra key must match the one FilterableModule's constructor checks and reads.
        searchIntent.putExtra("FilterableHolder", new FilterableHolder(filterables));
        return searchIntent;
    }
}
