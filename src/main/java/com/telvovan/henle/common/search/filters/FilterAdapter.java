/*
 * Renders filter sections as a two-level expandable list. Each parent row is bound to a
 * FilterSection and each child row to one of its Filterable entries. Every child view holder is
 * created with the same query builder the adapter was given, so all item rows work against one
 * shared SearchQueryBuilder.
 */
package com.telvovan.henle.common.search.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.search.SearchQueryBuilder;
import com.telvovan.henle.common.search.filters.ui.FilterItemViewHolder;
import com.telvovan.henle.common.search.filters.ui.FilterSectionViewHolder;

import java.util.List;

public class FilterAdapter extends ExpandableRecyclerAdapter<FilterSectionViewHolder, FilterItemViewHolder> {

    /**
     * Handed unchanged to every child view holder; the adapter itself never reads it.
     */
    private final SearchQueryBuilder builder;

    public FilterAdapter(SearchQueryBuilder builder, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        this.builder = builder;
    }

    @Override
    public FilterSectionViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.recycler_item_filter_section, parentViewGroup, false);
        return new FilterSectionViewHolder(view);
    }

    @Override
    public FilterItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.recycler_item_filter_item, childViewGroup, false);
        return new FilterItemViewHolder(view, builder);
    }

    @Override
    public void onBindChildViewHolder(FilterItemViewHolder childViewHolder, int position, Object childListItem) {
        // Children come from FilterSection.getChildItemList, so each child is a Filterable; any
        // other object here would throw ClassCastException.
        Filterable listItem = (Filterable) childListItem;
        childViewHolder.update(listItem);
    }

    @Override
    public void onBindParentViewHolder(FilterSectionViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // Parent items must be FilterSection instances, as in the list FilterFragment passes in,
        // or this cast throws.
        FilterSection filterSection = (FilterSection) parentListItem;
        parentViewHolder.update(filterSection);
    }
}
