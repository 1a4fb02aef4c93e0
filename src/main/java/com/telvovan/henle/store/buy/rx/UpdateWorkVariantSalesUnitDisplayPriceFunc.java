package com.telvovan.henle.store.buy.rx;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.List;

import rx.functions.Func1;

/**
 * Marks each sales unit as bought and as old revision, based on the purchased library items. It
 * changes the given units in place and returns the same list.
 */
public class UpdateWorkVariantSalesUnitDisplayPriceFunc implements Func1<List<SalesUnit>, List<SalesUnit>> {
    private final List<LibraryWorkVariant> purchasedItems;

    public UpdateWorkVariantSalesUnitDisplayPriceFunc(List<LibraryWorkVariant> purchasedItems) {
        this.purchasedItems = purchasedItems;
    }

    @Override
    public List<SalesUnit> call(List<SalesUnit> salesUnits) {
        for (SalesUnit salesUnit : salesUnits) {
            salesUnit.setIsBought(isPurchased(salesUnit));
        }

        // Every purchased item whose sales-unit hk matches sets the old-revision flag, so the last
        // match in purchasedItems wins. Units with no match keep their previous flag.
        for (LibraryWorkVariant pi : purchasedItems) {
            for (SalesUnit salesUnit : salesUnits) {
                if (pi.getSalesUnitHk().equals(salesUnit.getHk())) {
                    salesUnit.setIsOldRevision(pi.isOldRevision());
                }
            }
        }
        return salesUnits;
    }

    /**
     * Methods tries to find if it's already purchased, one of the conditions must be fullfilled
     * <ol>
     * <li>A purchased item belongs to the sales unit's hk.</li>
     * <li>Every work variant of the sales unit (same part and hk) is among the purchased items.</li>
     * </ol>
     */
    public boolean isPurchased(SalesUnit salesUnit) {

        // Counts down once for each matching (part, hk) pair. For example, 3 variants with 3
        // matches gives 0, so the unit counts as purchased. A unit with no work variants starts at
        // 0 and also counts as purchased.
        int workVariantSize = getWorkVariantSize(salesUnit);

        for (LibraryWorkVariant purchasedWorkVariant : purchasedItems) {

            //If salesunit hk and workvariants overlap we can assume that we full own this work variant.
            if (purchasedWorkVariant.getSalesUnitHk().equals(salesUnit.getHk())) {
                return true;
            }

            for (HenleWorkVariant workVariant : getWorkVariants(salesUnit)) {
                if (workVariant.getPart().equals(purchasedWorkVariant.getPart())) {
                    if (purchasedWorkVariant.getHk().equals(workVariant.getHk())) {
                        workVariantSize--;
                    }
                }


            }
        }
        if (workVariantSize > 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Uses workVariantsForMetadata when it is not empty, otherwise workVariants.
     */
    private int getWorkVariantSize(SalesUnit salesUnit) {
        // The metadata list wins when it is not empty. This must match getWorkVariants so the
        // count and the loop use the same list.
        int i = salesUnit.getWorkVariantsForMetadata().size();
        return i == 0 ? salesUnit.getWorkVariants().size() : i;
    }

    private List<HenleWorkVariant> getWorkVariants(SalesUnit salesUnit) {
        return salesUnit.getWorkVariantsForMetadata().size() == 0 ?
                salesUnit.getWorkVariants() :
                salesUnit.getWorkVariantsForMetadata();
    }
}
