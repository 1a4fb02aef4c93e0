/*
 * Supplies onboarding sales unit rows to a RecyclerView: each row is inflated from the buyable
 * search item layout and filled by SalesUnitViewHolder.bind with the item at its position.
 */
package com.telvovan.henle.store.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.databinding.RecyclerItemSearchBuyableBinding;

public class SalesUnitAdapter extends BaseAdapter<SalesUnitViewHolder, OnboardingSalesUnit> {

    @Override
    public SalesUnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row to the list itself.
        RecyclerItemSearchBuyableBinding binding = RecyclerItemSearchBuyableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SalesUnitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SalesUnitViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
