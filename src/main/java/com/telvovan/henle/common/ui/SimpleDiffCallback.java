package com.telvovan.henle.common.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Matches the items of two lists by equals; matched rows are always rebound, since an item that
 * stays equal (same id) may show other contents (a renamed playlist).
 */
public class SimpleDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    public SimpleDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T item = oldItems.get(oldItemPosition);
        return item == null ? newItems.get(newItemPosition) == null : item.equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }
}
