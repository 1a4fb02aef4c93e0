/*
 * An event holding a single SalesUnit that is given at construction and read back through
 * getSalesUnit.
 */
package com.telvovan.henle.common.services.user;

import com.telvovan.henle.api.model.sales_units.SalesUnit;

public class BuySalesUnitEvent {
    private final SalesUnit salesUnit;

    public BuySalesUnitEvent(SalesUnit salesUnit) {
        this.salesUnit = salesUnit;
    }

    public SalesUnit getSalesUnit() {
        return salesUnit;
    }
}
