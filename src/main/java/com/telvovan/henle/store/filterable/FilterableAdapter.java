/*
 * Binds a list of Filterable items, held by BaseAdapter, to rows inflated from the searchable item
 * layout.
 */
package com.telvovan.henle.store.filterable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.databinding.RecyclerItemSearchableBinding;

public class FilterableAdapter extends BaseAdapter<FilterableItemViewHolder, Filterable> {

    @Override
    public FilterableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        RecyclerItemSearchableBinding binding = RecyclerItemSearchableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterableItemViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(FilterableItemViewHolder holder, int position) {
        // getItem comes from BaseAdapter and supplies this row's Filterable.
        holder.update(getItem(position));
    }
}
