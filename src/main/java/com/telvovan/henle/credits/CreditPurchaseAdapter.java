/*
 * A checkable adapter of credit purchases whose item views are CreditPurchaseItemLayout, exposing
 * the current selection.
 */
package com.telvovan.henle.credits;

import androidx.annotation.Nullable;

import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;
import com.telvovan.henle.common.services.credits.CreditPurchase;

public class CreditPurchaseAdapter extends CheckableReflectionBaseAdapter<CreditPurchaseItemLayout, CreditPurchase> {

    public CreditPurchaseAdapter() {
        super(0, CreditPurchaseItemLayout.class);
        // -1 stands for no selection at start.
        selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Nullable
    public CreditPurchase getSelectedItem() {

        // Out-of-range positions give null, including -1 and a stale index after the list shrank;
        // with 2 items, position 2 returns null.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else {
            return null;
        }
    }
}
