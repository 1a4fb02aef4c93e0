/*
 * Checkable list adapter for the playlist's work variants that adds drag handles and sticky-header
 * support. When a touch callback is set, which the activity does in edit mode, every bound row
 * shows its reorder anchor and passes touches on it to the callback; with no callback the anchor
 * is hidden. The header switch handles composer and instrument grouping, but the only constructor
 * fixes the type to PLAYLIST, so header ids are -1 and headers are not filled. asHks serializes
 * the current order as comma-joined hk values.
 */
package com.telvovan.henle.playlist.items;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;
import com.telvovan.henle.common.colletions.CheckableViewHolder;
import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.library.ui.LibraryHeaderLayout;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantLayout;

public class PlaylistItemAdapter extends CheckableReflectionBaseAdapter<LibraryWorkVariantLayout, LibraryWorkVariant> implements StickyRecyclerHeadersAdapter<ConcreteViewHolder<String>> {

    public static final int RECENT = 0;
    public static final int COMPOSER = 1;
    public static final int INSTRUMENT = 2;
    public static final int PLAYLIST = 3;
    private final int type;
    private OnTouchCallback touchCallback;

    /**
     * Rows pick up a change only when rebound, which is why callers call notifyDataSetChanged
     * after setting it.
     */
    public void setOnTouchCallback(OnTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public void onBindViewHolder(CheckableViewHolder<LibraryWorkVariant> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (touchCallback != null) {
            holder.setReorderAnchorViewVisible(true);
            // Every touch on the anchor is passed to the callback and consumed, so the row itself
            // does not handle it.
            holder.setReorderTouchListener((v, event) -> {
                touchCallback.onTouch(holder);
                return true;
            });
        } else {
            holder.setReorderAnchorViewVisible(false);
            holder.setReorderTouchListener(null);
        }
    }

    /**
     * Example: items with hk values "a" and "b" give "a,b". An empty list returns null, while
     * commitChanges yields an empty string for the same case. An empty first value is replaced by
     * the next one rather than followed by a comma.
     */
    public String asHks() {
        String itemHks = null;
        for (LibraryWorkVariant item : getItems()) {
            if (TextUtils.isEmpty(itemHks)) {
                itemHks = item.getHkWithPart();
            } else {
                itemHks += "," + item.getHkWithPart();
            }
        }
        return itemHks;
    }

    public PlaylistItemAdapter() {
        super(1, LibraryWorkVariantLayout.class);
        this.type = PLAYLIST;
    }

    @Override
    public long getHeaderId(int position) {
        switch (type) {
            case COMPOSER:
                return getItem(position).getComposers().hashCode();
            case INSTRUMENT:
                return getItem(position).getInstrumentation().charSum();
            default:
                return -1;
        }
    }

    @Override
    public ConcreteViewHolder<String> onCreateHeaderViewHolder(ViewGroup parent) {
        return new CheckableViewHolder<>(LibraryHeaderLayout.inflate(parent));
    }

    @Override
    public void onBindHeaderViewHolder(ConcreteViewHolder<String> holder, int position) {
        switch (type) {
            case COMPOSER:
                holder.update(getItem(position).getComposers());
                break;
            case INSTRUMENT:
                holder.update(getItem(position).getInstrumentation().getName());
                break;
        }
    }

    public interface OnTouchCallback {
        void onTouch(RecyclerView.ViewHolder holder);
    }

}
