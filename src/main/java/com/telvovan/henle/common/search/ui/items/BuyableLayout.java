/*
 * Search result row for a purchasable item, showing composers, title, instrumentation, an info
 * line and a purchase card. Views are looked up in onFinishInflate and, when the row is created
 * through inflate, assigned again from the view binding. update casts its item to Buyable, fills
 * the texts and makes the whole row report taps to the given listener.
 */
package com.telvovan.henle.common.search.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.databinding.RecyclerItemSearchBuyableBinding;

@SuppressWarnings("ALL")
public class BuyableLayout extends ConstraintLayout implements RecyclerItem<ListItem> {
    public BuyableCard boxLayout;
    TextView composer;
    TextView itemTitle;
    TextView info;
    TextView instrumentation;

    public BuyableLayout(Context context) {
        super(context);
    }

    public BuyableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuyableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BuyableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The fields may already be set by onFinishInflate. Here they are taken from the binding, and
     * the purchase card is set only when the binding includes it.
     */
    public static BuyableLayout inflate(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        final RecyclerItemSearchBuyableBinding binding = RecyclerItemSearchBuyableBinding.inflate(from, parent, false);

        BuyableLayout root = binding.getRoot();
        root.composer = binding.tvComposer;
        root.itemTitle = binding.tvScoreTitle;
        root.info = binding.tvInfo;
        root.instrumentation = binding.tvInstrumentation;
        if (binding.llBuyableButton != null) {
            root.boxLayout = binding.llBuyableButton.getRoot();
        }
        return root;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        boxLayout = findViewById(R.id.ll_buyable_button);
        composer = findViewById(R.id.tv_composer);
        itemTitle = findViewById(R.id.tv_score_title);
        info = findViewById(R.id.tv_info);
        instrumentation = findViewById(R.id.tv_instrumentation);
    }

    private void displayItem(Buyable item) {
        composer.setText(item.getComposers());
        itemTitle.setText(item.getDisplayTitle(getContext()));
        instrumentation.setText(item.getInstrumentation().getName());
        // The purchase card is optional in the layout. Without it, only the texts are filled.
        if (boxLayout != null) {
            boxLayout.update(true, item);
        }
        // Bundles show how many work variants they hold. Any other item must be a WorkVariant,
        // since it is cast to read the title of its bundle.
        if (item.isBundle()) {
            setBundleInfo((HenleBundle) item);
        } else {
            info.setText(getContext().getString(R.string.work_variant_info, ((WorkVariant) item).getBundleTitle()));
        }
    }

    /**
     * The info line counts the list returned by getAllWorkVariants for this bundle. For example,
     * 12 entries format bundle_info with 12.
     */
    public void setBundleInfo(HenleBundle bundle) {
        int size = bundle.getAllWorkVariants(bundle).size();
        info.setText(getContext().getString(R.string.bundle_info, size));
    }

    @Override
    public void update(ListItem object) {
        update(object, null);
    }

    @Override
    public void update(ListItem item, ClickListener<ListItem> listener) {
        displayItem((Buyable) item);
        setOnClickListener((view) -> {
            if (listener == null) return;
            listener.onClick(item);
        });
    }
}
