/*
 * A RecyclerView that lays out its items as a vertical list, can show a separate empty view in its
 * place while the adapter has no items, and forwards item taps to a listener of its own. A data
 * observer on whichever adapter is current recalculates the visibility of both views after each
 * change. Taps arrive through one touch listener that calls back into onItemClick.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView
        implements RecyclerItemClickListener.OnItemClickListener {

    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private RecyclerItemClickListener itemTouchListener;

    public VerticalRecyclerView(Context context) {
        super(context);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onFinishInflate runs only when the view is inflated from XML, so an instance built in code
     * gets neither the fixed size nor the vertical layout manager.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Relays taps reported by the touch listener; taps that arrive before any listener is set are
     * dropped.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Shows the empty view and hides this list when there is no adapter or it holds zero items,
     * and the reverse otherwise; without an empty view neither visibility is touched.
     */
    private void initEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0) ? View.VISIBLE : View.GONE);
            setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();

        // The observer moves to the new adapter so the old one can no longer toggle the empty
        // view. Visibility is recalculated here and again on each data notification or
        // setEmptyView call.
        super.setAdapter(adapter);

        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        initEmptyView();
    }

    /**
     * Only full changes, inserts and removals trigger a recalculation; range updates and moves
     * leave the item count unchanged.
     */
    final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        initEmptyView();
    }

    /**
     * The touch listener is created and added only on the first call; later calls just swap the
     * delegate, so repeated calls never stack listeners.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (itemTouchListener == null) {
            itemTouchListener = new RecyclerItemClickListener(getContext().getApplicationContext(), this);
            addOnItemTouchListener(itemTouchListener);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
