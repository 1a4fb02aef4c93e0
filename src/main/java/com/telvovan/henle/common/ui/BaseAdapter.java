/*
 * Keeps a RecyclerView adapter's items in one list and pairs each change with the matching notify
 * call, so subclasses only bind views. setItems uses DiffUtil to animate a full replacement, while
 * the other mutators report exact positions.
 */
package com.telvovan.henle.common.ui;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<T> newItems) {
        if (newItems != null) {
            int start = items.size();
            items.addAll(newItems);
            // Appended items are reported from the old size; for example, 5 existing items plus 3
            // new ones notify the range (5, 3). Null input is ignored.
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    /**
     * Returns the live backing list, so changes made through it send no notify call.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        // The diff is calculated against the old contents before they are cleared, because the
        // callback is handed the same live list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SimpleDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public T removeItem(int position) {
        T removedItem = items.remove(position);
        notifyItemRemoved(position);
        return removedItem;
    }

    public void removeItems(int start, int count) {
        if (start < 0 || count == 0) {
            return;
        }
        // Removal runs from the last index down so that earlier indices stay valid: start 2 and
        // count 3 remove index 4, then 3, then 2.
        int endIndex = start + count - 1;
        for (int i = endIndex; i >= start; --i) {
            items.remove(i);
        }
        notifyItemRangeRemoved(start, count);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public T removeItem(T item) {
        if (item == null) {
            return null;
        }
        int position = items.indexOf(item);
        if (position >= 0) {
            return removeItem(position);
        } else {
            // An item that is not in the list is returned as is, so a non-null result does not
            // prove that anything was removed.
            return item;
        }
    }

    public int updateItem(T elem) {
        if (elem == null) {
            return -1;
        }
        int position = items.indexOf(elem);
        if (position >= 0) {
            // The equal element is replaced by the passed instance at the same index, and its
            // position is returned, or -1 if there is none.
            items.remove(position);
            items.add(position, elem);
            notifyItemChanged(position);
        }
        return position;
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void insertItems(int position, Collection<T> newItems) {
        if (newItems == null) {
            return;
        }
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public int getItemPosition(T item) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).equals(item)) {
                return index;
            }
        }
        return -1;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Swaps the two entries rather than shifting the items between them.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public interface ItemClickListener<T> {
        void onItemClick(int position, T item, View originalView);
    }
}
