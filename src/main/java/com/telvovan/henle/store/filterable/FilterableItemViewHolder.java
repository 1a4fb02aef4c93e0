/*
 * Holds one row's title view and fills it with a Filterable's name.
 */
package com.telvovan.henle.store.filterable;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.databinding.RecyclerItemSearchableBinding;

public class FilterableItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView content;

    public FilterableItemViewHolder(RecyclerItemSearchableBinding binding) {
        super(binding.getRoot());
        content = binding.tvSearchableTitle;
    }

    /**
     * The item's type does not change the row; type coloring is applied to the toolbar by the
     * activity instead.
     */
    public void update(Filterable filterable) {
        this.content.setText(filterable.getName());
    }

}
