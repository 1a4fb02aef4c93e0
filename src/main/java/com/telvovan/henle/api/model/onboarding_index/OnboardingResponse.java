/*
 * Joins sales units to their work variants for onboarding. getList pairs each unit with every
 * variant whose hk equals the unit's work variant hk, and wraps each pair in an
 * OnboardingSalesUnit.
 */
package com.telvovan.henle.api.model.onboarding_index;

import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnboardingResponse implements Serializable {

    private List<SalesUnit> salesUnits = new ArrayList<>();
    private List<HenleWorkVariant> workVariants = new ArrayList<>();

    /**
     * Nested scan whose cost is units times variants. A unit with no matching variant is dropped,
     * and a unit matching two variants appears twice.
     */
    public List<OnboardingSalesUnit> getList() {
        List<OnboardingSalesUnit> list = new ArrayList<>();
        for (SalesUnit salesUnit : salesUnits) {
            for (WorkVariant workVariant : workVariants) {
                if (salesUnit.getWorkVariantHk().equals(workVariant.getHk()))
                    list.add(new OnboardingSalesUnit(salesUnit, workVariant));
            }
        }
        return list;
    }
}
