/*
 * Header row that shows how many bundles or work variants were found. It formats the count carried
 * by the item into a string resource chosen by the item's type.
 */
package com.telvovan.henle.common.search.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.search.model.BundleCount;
import com.telvovan.henle.common.search.model.WorkVariantCount;
import com.telvovan.henle.databinding.RecyclerItemSearchItemCountBinding;

@SuppressWarnings("ALL")
public class CountHeaderLayout extends FrameLayout implements RecyclerItem<ListItem> {
    TextView count;

    public CountHeaderLayout(Context context) {
        super(context);
    }

    public CountHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates through the view binding without attaching to the parent, leaving that to the
     * caller. onFinishInflate finds the count text during this inflation.
     */
    public static CountHeaderLayout inflate(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        return RecyclerItemSearchItemCountBinding.inflate(from, parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        count = findViewById(R.id.tv_item_count);
    }

    @Override
    public void update(ListItem object) {
        update(object, null);
    }

    @Override
    public void update(ListItem item, ClickListener<ListItem> listener) {
        // Only BUNDLE_COUNT takes the bundle branch. Any other type is cast to WorkVariantCount,
        // so the item must be one of these two. The click listener is not used.
        if (item.getType() == ListItem.Type.BUNDLE_COUNT) {
            count.setText(getContext().getString(R.string.bundle_count, ((BundleCount) item).getCount()));
        } else {
            count.setText(getContext().getString(R.string.work_variant_count, ((WorkVariantCount) item).getCount()));
        }
    }
}
