/*
 * Fills one buyable row for an onboarding sales unit: composers, display title, part with
 * instrumentation, bundle source, and a price label on a buy button that is always visible. The
 * optional box section is filled only when the layout provides it.
 */
package com.telvovan.henle.store.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.common.utils.CapitalizeUtils;
import com.telvovan.henle.databinding.RecyclerItemSearchBuyableBinding;

public class SalesUnitViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final TextView composer;
    private final TextView itemTitle;
    private final TextView info;
    private final TextView instrumentation;
    private final Button buy;
    private TextView boxTitle;
    private TextView boxBody;
    private BuyableCard boxLayout;

    public SalesUnitViewHolder(RecyclerItemSearchBuyableBinding binding) {
        super(binding.getRoot());
        // The box views are looked up only when the layout includes llBuyableButton; otherwise
        // they stay null and bind skips them.
        if (binding.llBuyableButton != null) {
            boxTitle = binding.llBuyableButton.tvTitle;
            boxBody = binding.llBuyableButton.tvBody;
            boxLayout = binding.getRoot().boxLayout;
        }
        composer = binding.tvComposer;
        itemTitle = binding.tvScoreTitle;
        info = binding.tvInfo;
        instrumentation = binding.tvInstrumentation;
        buy = binding.btnBuy;
        // Visibility is set once here, since bind never hides the button.
        buy.setVisibility(View.VISIBLE);
        context = itemTitle.getContext();
    }

    public void bind(OnboardingSalesUnit item) {
        if (boxLayout != null) {
            boxTitle.setText(item.getWorkVariant().getComposersShort());
            boxBody.setText(item.getWorkVariant().getBoxBody(context));
            boxLayout.setBackgroundResource(R.drawable.btn_score);
        }
        composer.setText(item.getWorkVariant().getComposers());
        itemTitle.setText(item.getWorkVariant().getDisplayTitle(context));
        // The part is capitalized, and the instrument name follows in parentheses with no space in
        // between.
        instrumentation.setText(CapitalizeUtils.capitalize(item.getPart()) + "(" +
                item.getWorkVariant().getInstrumentation().getName() + ")");
        int price = item.getSalesUnit().getDisplayPrice();
        // The price chooses the plural form and is also inserted into the text, so a price of 1
        // and a price of 3 can get different wording.
        String priceText = context.getResources().getQuantityString(R.plurals.buy_credit, price, price);
        buy.setText(priceText);
        info.setText(context.getString(R.string.from,
                item.getWorkVariant().getBundleTitle()));
    }
}
