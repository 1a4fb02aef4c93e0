/*
 * Recycler adapter for recording rows that also supplies sticky headers. Rows whose work variant
 * has the same hk share a header id, and each header view is bound to the variant of the row at
 * the given position.
 */
package com.telvovan.henle.score.recording;

import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;
import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.score.recording.ui.RecordingItemLayout;
import com.telvovan.henle.score.recording.ui.RecordingsActivityHeaderLayout;

public class RecordingsActivityAdapter extends CheckableReflectionBaseAdapter<RecordingItemLayout, RecordingItem> implements StickyRecyclerHeadersAdapter<ConcreteViewHolder<LibraryWorkVariant>> {


    public RecordingsActivityAdapter() {
        super(1, RecordingItemLayout.class);
    }


    @Override
    public long getHeaderId(int position) {
        // Math.abs of the hashCode of hk keeps ids non-negative for every hash except
        // Integer.MIN_VALUE.
        return Math.abs(getItem(position).getLibraryWorkVariant().getHk().hashCode());
    }

    @Override
    public ConcreteViewHolder<LibraryWorkVariant> onCreateHeaderViewHolder(ViewGroup parent) {
        return new ConcreteViewHolder<>(RecordingsActivityHeaderLayout.inflate(parent));
    }

    @Override
    public void onBindHeaderViewHolder(ConcreteViewHolder<LibraryWorkVariant> holder, int position) {
        holder.update(getItem(position).getLibraryWorkVariant());
    }
}
