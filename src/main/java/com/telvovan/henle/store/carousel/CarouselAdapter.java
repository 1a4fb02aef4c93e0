/*
 * Turns a list of items into horizontally scrolled carousel cards. Subclasses choose the card
 * layout and whether the items are buyable. This class inflates that layout, wraps it in the
 * matching holder, and hands each item to the holder's update when a row is bound.
 */
package com.telvovan.henle.store.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telvovan.henle.common.ui.BaseAdapter;

public abstract class CarouselAdapter<V> extends BaseAdapter<CarouselItemViewHolder<V>, V> {

    @Override
    public CarouselItemViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View removeButton = inflater.inflate(getLayoutId(), parent, false);
        // The unchecked casts depend on subclasses pairing isBuyable true with Buyable items and
        // false with Author items. Any other pairing fails with a ClassCastException once update
        // receives an item.
        if (isBuyable()) {
            return (CarouselItemViewHolder<V>) new CarouselItemViewHolder.CarouselBuyableViewItemHolder(removeButton);
        } else {
            return (CarouselItemViewHolder<V>) new CarouselItemViewHolder.CarouselAuthorViewItemHolder(removeButton);
        }
    }

    @Override
    public void onBindViewHolder(CarouselItemViewHolder<V> holder, int position) {
        holder.update(getItem(position));
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract boolean isBuyable();
}
