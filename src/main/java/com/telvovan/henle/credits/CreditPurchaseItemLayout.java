/*
 * A vertical card item for one credit purchase that keeps the checkable recycler item contract.
 * Its child views are looked up in onFinishInflate, so instances must come from the XML layout,
 * which inflate loads through view binding. update fills the title and price and sets the card's
 * click handler, and setChecked recolors the card and texts to show selection.
 */
package com.telvovan.henle.credits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.CheckableRecyclerItem;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.RecyclerItemCreditPurchaseBinding;

public class CreditPurchaseItemLayout extends LinearLayoutCompat implements CheckableRecyclerItem<CreditPurchase> {

    CardView background;
    TextView purchaseQuantity;
    TextView price;
    TextView creditsLabel;

    private boolean isChecked;

    public CreditPurchaseItemLayout(Context context) {
        this(context, null);
    }

    public CreditPurchaseItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditPurchaseItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
    }

    /**
     * The binding's root is typed as this class, so the layout's root element is this view;
     * attachToParent is false because the RecyclerView adds the item itself.
     */
    public static CreditPurchaseItemLayout inflate(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerItemCreditPurchaseBinding binding = RecyclerItemCreditPurchaseBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        purchaseQuantity = findViewById(R.id.tv_purchase_quantity);
        creditsLabel = findViewById(R.id.tv_credits_label);
        price = findViewById(R.id.tv_price);
        background = findViewById(R.id.ll_purchase_background);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Needs the child views found in onFinishInflate, so it must not run before inflation
     * finishes. Checked items take their colors from theme attributes and unchecked ones from
     * fixed color resources; the price text keeps its color in both states.
     */
    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;

        if (isChecked) {
            background.setCardBackgroundColor(ThemeUtils.getColor(getContext(), androidx.transition.R.attr.colorAccent));
            purchaseQuantity.setTextColor(ThemeUtils.getColor(getContext(), android.R.attr.textColorPrimaryInverse));
            creditsLabel.setTextColor(ThemeUtils.getColor(getContext(), android.R.attr.textColorPrimaryInverse));
        } else {
            background.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_4_solid));
            purchaseQuantity.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            creditsLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    /**
     * Flips the flag and then lets setChecked repaint, so the colors follow the new state.
     */
    @Override
    public void toggle() {
        isChecked = !isChecked;

        setChecked(isChecked);
    }

    @Override
    public void update(CreditPurchase purchase) {
        update(purchase, null);
    }

    /**
     * The click handler is set again on every bind, so a recycled view reports the purchase it
     * currently shows; with a null listener, taps on the card are ignored.
     */
    @Override
    public void update(CreditPurchase purchase, RecyclerItem.ClickListener<CreditPurchase> clickListener) {
        background.setOnClickListener(view -> {

            if (clickListener == null) return;

            clickListener.onClick(purchase);
        });

        purchaseQuantity.setText(purchase.getTitle());
        price.setText(purchase.getPriceForDisplay());
    }
}
