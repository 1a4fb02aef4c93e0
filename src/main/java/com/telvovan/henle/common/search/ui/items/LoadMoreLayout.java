/*
 * Row with a load-more button for bundles or work variants. Each bind resets the row to show the
 * button and labels it by item type. A tap reports the item and then replaces the button with a
 * progress indicator until the row is bound again.
 */
package com.telvovan.henle.common.search.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerItemSearchLoadMoreBinding;

@SuppressWarnings("ALL")
public class LoadMoreLayout extends RelativeLayout implements RecyclerItem<ListItem> {
    Button loadMore;
    View progressLayout;

    public LoadMoreLayout(Context context) {
        super(context);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static LoadMoreLayout inflate(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        return RecyclerItemSearchLoadMoreBinding.inflate(from, parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadMore = findViewById(R.id.bt_load_more);
        progressLayout = findViewById(R.id.load_progress);
    }

    @Override
    public void update(ListItem object) {
        update(object, null);
    }

    @Override
    public void update(ListItem item, ClickListener<ListItem> listener) {
        // Reset comes first so a recycled row that was showing progress gets its button back.
        reset();
        // Any type other than LOAD_MORE_BUNDLES gets the work-variant label.
        if (item.getType() == ListItem.Type.LOAD_MORE_BUNDLES) {
            displayLoadMoreBundles();
        } else {
            displayLoadMoreWorkVariants();
        }

        // With a null listener the tap is ignored and the button stays visible. Otherwise progress
        // is shown after the listener returns, and the hidden button cannot be pressed again while
        // loading.
        loadMore.setOnClickListener((view) -> {
            if (listener == null) return;
            listener.onClick(item);
            showProgress();
        });
    }

    private void reset() {
        progressLayout.setVisibility(GONE);
        loadMore.setVisibility(VISIBLE);
    }

    private void showProgress() {
        progressLayout.setVisibility(VISIBLE);
        loadMore.setVisibility(GONE);
    }

    private void displayLoadMoreWorkVariants() {
        loadMore.setText(R.string.load_more_works);
    }

    private void displayLoadMoreBundles() {
        loadMore.setText(R.string.load_more_collections);
    }
}
