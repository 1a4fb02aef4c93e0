/*
 * Presents two sales units, a main unit and a score unit, as one combined unit that is priced and
 * bought together. Most getters delegate: prices and IDs are summed, HKs are joined, and bought
 * status needs both units. Versions come from the score unit, while fingering authors and the
 * first version come from the main unit. Several flags are fixed constants.
 */
package com.telvovan.henle.api.model.parse.store;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.HenleAuthor;

import java.util.List;
import java.util.Objects;

public class PairSalesUnit extends SimplifiedSalesUnit {

    private final SimplifiedSalesUnit salesUnit;
    private final SimplifiedSalesUnit scoreSalesUnit;
    private final Context context;

    public PairSalesUnit(Context context, SimplifiedSalesUnit salesUnit, SimplifiedSalesUnit scoreSalesUnit) {
        this.salesUnit = salesUnit;
        this.scoreSalesUnit = scoreSalesUnit;
        // Keeps the application context, which outlives any activity passed in, for building the
        // combined part name.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean canPurchase(int quantity) {
        return true;
    }

    @Override
    public boolean hasDiscount() {
        return false;
    }

    @Override
    public List<HenleAuthor> getFingeringAuthors() {
        return salesUnit.getFingeringAuthors();
    }

    @Override
    public List<ParseLatestVersion> getVersions() {
        return scoreSalesUnit.getVersions();
    }

    @Override
    public long getPrice() {
        // Example: a main price of 500 and a score price of 300 give 800. getSalesPrice sums the
        // same way.
        return salesUnit.getPrice() + scoreSalesUnit.getPrice();
    }

    @Override
    public long getSalesPrice() {
        return salesUnit.getSalesPrice() + scoreSalesUnit.getSalesPrice();
    }

    @Override
    public ParsePart getPart() {
        // Builds a new part on every call, with a name formatted from both part names. Only
        // getName is overridden, so the part's other getters return unset fields. requireNonNull
        // throws at once if the score unit is null.
        final String partName = context.getString(R.string.combo_sales_unit, salesUnit.getPart().getName(), Objects.requireNonNull(scoreSalesUnit).getPart().getName());
        return new ParsePart() {
            @Override
            public String getName() {
                return partName;
            }
        };
    }

    @Override
    public String getHk() {
        // Joins both HKs with an underscore, so "a1" and "b2" give "a1_b2".
        return salesUnit.getHk() + "_" + scoreSalesUnit.getHk();
    }

    @Override
    public long getId() {
        return salesUnit.getId() + scoreSalesUnit.getId();
    }

    @Override
    public ParseLatestVersion getFirstVersion() {
        return salesUnit.getFirstVersion();
    }

    @Override
    public boolean isBought() {
        return salesUnit.isBought() && scoreSalesUnit.isBought();
    }

    @Override
    public boolean isFullScore() {
        return false;
    }

    @Override
    public boolean isScore() {
        return false;
    }

    @Override
    public boolean isOldRevision() {
        return false;
    }

    public SimplifiedSalesUnit getSalesUnit() {
        return salesUnit;
    }

    public SimplifiedSalesUnit getScoreSalesUnit() {
        return scoreSalesUnit;
    }

    @Override
    public void setDisplayPrice(int displayPrice) {
        salesUnit.setDisplayPrice(displayPrice);
        // Both units receive the same display price.
        scoreSalesUnit.setDisplayPrice(displayPrice);
    }
}
