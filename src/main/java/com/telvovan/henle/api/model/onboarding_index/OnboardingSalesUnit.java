/*
 * Immutable pairing of one sales unit with its matched work variant; its hk comes from the sales
 * unit.
 */
package com.telvovan.henle.api.model.onboarding_index;

import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.sales_units.SalesUnit;

public class OnboardingSalesUnit extends HkModel<OnboardingSalesUnit> {
    private final SalesUnit salesUnit;
    private final WorkVariant workVariant;

    public OnboardingSalesUnit(SalesUnit salesUnit, WorkVariant workVariant) {
        this.salesUnit = salesUnit;
        this.workVariant = workVariant;
    }

    public WorkVariant getWorkVariant() {
        return workVariant;
    }

    public SalesUnit getSalesUnit() {
        return salesUnit;
    }

    /**
     * Returns the reference of the sales unit's part rather than the part itself.
     */
    public String getPart() {
        return salesUnit.getPart().getReference();
    }

    /**
     * Identity comes from the sales unit alone, so two pairs with the same unit but different
     * variants share one hk.
     */
    @Override
    public String getHk() {
        return salesUnit.getHk();
    }
}
