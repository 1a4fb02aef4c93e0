/*
 * Card that shows a Buyable's short composer line and its title, styled differently for bundles.
 * Its views are bound in onFinishInflate, so update only works on an inflated card. update can be
 * called repeatedly, since both branches reset the background and the divider.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.databinding.LayoutBundleItemSmallBinding;

public class BuyableCard extends LinearLayoutCompat {

    TextView body;
    TextView title;

    public BuyableCard(Context context) {
        this(context, null);
    }

    public BuyableCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyableCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutBundleItemSmallBinding binding = LayoutBundleItemSmallBinding.bind(this);
        body = binding.tvBody;
        title = binding.tvTitle;
    }

    public void update(boolean short_title, Buyable model) {
        title.setText(model.getComposersShort());
        // short_title picks the short display title; otherwise the full one is shown.
        body.setText(short_title ? model.getShortDisplayTitle(getContext()) : model.getDisplayTitle(getContext()));
        // Bundles get the accent background with the dark divider, and every other Buyable gets
        // the score background with the plain divider.
        if (model.isBundle()) {
            this.setBackgroundResource(R.drawable.btn_accent);
            this.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card_divider_dark));
        } else {
            this.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.card_divider));
            this.setBackgroundResource(R.drawable.btn_score);
        }
    }
}
