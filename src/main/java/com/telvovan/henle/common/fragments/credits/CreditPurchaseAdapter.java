/*
 * A list adapter of checkable credit purchase cards that starts with no selection.
 */
package com.telvovan.henle.common.fragments.credits;

import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;
import com.telvovan.henle.common.services.credits.CreditPurchase;

public class CreditPurchaseAdapter
        extends CheckableReflectionBaseAdapter<CreditPurchaseLayout, CreditPurchase> {

    public CreditPurchaseAdapter() {
        super(0, CreditPurchaseLayout.class);
        selectedPosition=-1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CreditPurchase getSelectedItem() {
        // Returns null when nothing is selected (-1, the starting value) or when the stored index
        // is past the current item count.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }
}
