/*
 * An event that carries the purchased sales unit. AddToLibraryDialog.onSuccess posts it on the
 * event bus so listeners can react to a completed purchase.
 */
package com.telvovan.henle.store.buy.add_to_library;

import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;

public class NotifySalesUnitPurchased {
    private SimplifiedSalesUnit salesUnit;

    public NotifySalesUnitPurchased(SimplifiedSalesUnit salesUnit) {
        this.salesUnit = salesUnit;
    }

    public SimplifiedSalesUnit getSalesUnit() {
        return salesUnit;
    }
}
