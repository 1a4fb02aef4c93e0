/*
 * Adapter that creates one chip view per row and binds each Filterable to it. Item storage and
 * getItem are inherited from BaseAdapter.
 */
package com.telvovan.henle.common.search.ui;

import android.view.ViewGroup;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.common.ui.ChipView;

public class TagAdapter extends BaseAdapter<TagViewHolder, Filterable> {

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ChipView.inflate(parent));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.update(getItem(position));
    }
}
