/*
 * A panel showing the user's current credit text above a horizontal list of purchase options, one
 * of which can be selected. Tapping an option toggles its selection through CreditPurchaseAdapter.
 * The selected position survives state saving by being bundled next to the FrameLayout's own
 * state.
 */
package com.telvovan.henle.credits;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.ui.SpacingDecoration;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.ViewCreditsPurchaseBinding;

import java.util.List;

public class CreditPurchaseView extends FrameLayout {

    private final CreditPurchaseAdapter adapter = new CreditPurchaseAdapter();
    TextView title;
    RecyclerView credits;

    public CreditPurchaseView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public CreditPurchaseView(@NonNull Context context) {
        this(context, null);
    }

    public CreditPurchaseView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout attached to this view, spaces the items using the theme's keyLine
     * dimension and routes taps to toggleSelection; long presses are ignored.
     */
    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        final ViewCreditsPurchaseBinding root = ViewCreditsPurchaseBinding.inflate(inflater, this, true);

        this.title = root.tvCredit;
        this.credits = root.rvCredits;

        final int dimensionPixelSize = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.keyLine);

        final SpacingDecoration decoration = new SpacingDecoration(0, dimensionPixelSize, 0, 0);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        credits.setLayoutManager(manager);
        credits.addItemDecoration(decoration);

        adapter.setClickListener(new RecyclerItem.ClickListener<CreditPurchase>() {
            @Override
            public void onClick(CreditPurchase item) {
                toggleSelection(item);
            }

            @Override
            public void onLongClick(CreditPurchase item) {
            }
        });
        credits.setAdapter(adapter);
    }

    /**
     * The framework saves and restores only views that have an id, so without one the selection is
     * lost on recreation.
     */
    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selected_item", adapter.getSelectedPosition());

        return bundle;
    }

    /**
     * Restores the selection first and then unwraps the nested state, because the base
     * implementation throws on any state that is not its own saved-state type, such as this
     * Bundle. A missing position key defaults to 0.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            final Bundle bundle = (Bundle) parcelable;

            adapter.toggleSelection(bundle.getInt("selected_item", 0));

            parcelable = bundle.getParcelable("state");
        }

        super.onRestoreInstanceState(parcelable);
    }

    /**
     * SPANNABLE keeps the text as a Spannable, so its spans can still be changed after it is set.
     */
    public void showLocalCredit(CharSequence text) {
        this.title.setText(text, TextView.BufferType.SPANNABLE);
    }

    public void displayCreditOptions(List<CreditPurchase> creditOptions) {
        adapter.setItems(creditOptions);
    }

    public void toggleSelection(CreditPurchase creditPurchase) {
        adapter.toggleSelection(creditPurchase);
    }

    public void toggleSelection(int position) {
        adapter.toggleSelection(position);
    }

    /**
     * Null when no valid item is selected, following CreditPurchaseAdapter.getSelectedItem.
     */
    @Nullable
    public CreditPurchase getSelectedItem() {
        return adapter.getSelectedItem();
    }

    public int getSelectedItemPos() {
        return adapter.getSelectedPosition();
    }
}
