/*
 * A checkable card that shows one credit purchase option in the purchase list, with its title,
 * currency and price. Child views are bound after inflation. update fills them and wires taps on
 * the card to an optional click listener. setChecked switches between a highlighted and a plain
 * colour scheme and keeps the checked flag in step.
 */
package com.telvovan.henle.common.fragments.credits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.CheckableRecyclerItem;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.ui.ThemeUtils;

public class CreditPurchaseLayout extends LinearLayout implements CheckableRecyclerItem<CreditPurchase> {

    @BindView(R.id.tv_purchase_quantity)
    TextView purchaseQuantity;

    @BindView(R.id.tv_credits_label)
    TextView creditsLabel;

    @BindView(R.id.tv_price)
    TextView price;

    @BindView(R.id.ll_purchase_background)
    CardView background;

    private boolean isChecked;

    public CreditPurchaseLayout(Context context) {
        this(context, null);
    }

    public CreditPurchaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here, and the orientation is set to vertical after super, so
     * it overrides any orientation given in the XML.
     */
    public CreditPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    /**
     * Inflates with attachToRoot false, so the parent list adds the view itself; the root of the
     * layout must be this class or the cast fails.
     */
    public static CreditPurchaseLayout inflate(ViewGroup parent) {
        return (CreditPurchaseLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_credit_purchase, parent, false);
    }

    /**
     * Child views exist only once inflation completes, so the bound fields stay null until this
     * runs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        // When checked, the card takes the theme accent colour and the text is inverse. When
        // unchecked, the card is a fixed grey and the text is accent-coloured. The price text is
        // not recoloured in either state.
        if (checked) {
            background.setCardBackgroundColor(ThemeUtils.getColor(getContext(), R.attr.colorAccent));
            purchaseQuantity.setTextColor(
                    ThemeUtils.getColor(getContext(), android.R.attr.textColorPrimaryInverse)
            );
            creditsLabel.setTextColor(
                    ThemeUtils.getColor(getContext(), android.R.attr.textColorPrimaryInverse)
            );
        } else {
            background.setCardBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.grey_4_solid)
            );
            purchaseQuantity.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorAccent)
            );
            creditsLabel.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorAccent)
            );
        }
    }

    @Override
    public void toggle() {
        // Flips the flag first and then applies the styling for the new value.
        setChecked(isChecked = !isChecked);
    }

    @Override
    public void update(CreditPurchase purchase) {
        update(purchase, null);
    }

    @Override
    public void update(
            CreditPurchase purchase,
            RecyclerItem.ClickListener<CreditPurchase> listener
    ) {
        // Each rebind replaces the previous listener on the card; with a null listener, taps are
        // ignored.
        background.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }
            listener.onClick(purchase);
        });
        purchaseQuantity.setText(purchase.getTitle());
        // Stripe purchases show the formatted price and the others show the raw price value, each
        // after the currency and a space.
        if (purchase.isStripe()) {
            price.setText(purchase.getCurrency() + " " + purchase.getFormattedPrice());
        } else {
            price.setText(purchase.getCurrency() + " " + purchase.getPriceValue());
        }
    }
}
