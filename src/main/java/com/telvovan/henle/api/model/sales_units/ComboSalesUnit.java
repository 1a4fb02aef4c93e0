/*
 * Sales unit that joins a regular unit with a special one and shows them as one item. Prices and
 * ids are sums, the hk joins both hks with an underscore, images come from the special unit and
 * fingerings from the regular one. Its part is a synthetic Part named once from a string resource
 * and both part names.
 */
package com.telvovan.henle.api.model.sales_units;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.store.Part;

import java.util.List;

public class ComboSalesUnit extends SalesUnit {

  private final Part part;
  private SalesUnit specialSalesUnit;
  private SalesUnit salesUnit;

  public ComboSalesUnit(SalesUnit specialSalesUnit, SalesUnit salesUnit, Context context) {
    this.specialSalesUnit = specialSalesUnit;
    this.salesUnit = salesUnit;
    // Both units must already have a part. The name is fixed here and does not follow later
    // changes to either part.
    final String partName =context.getString(R.string.combo_sales_unit, salesUnit.getPart().getName(),
        specialSalesUnit.getPart().getName());
    part = new Part() {
      @Override public String getName() {
        return partName;
      }
    };
  }

  @Override public Part getPart() {
    return part;
  }

  /**
   * Fingerings come only from the regular unit, so AddFingeringFunc must have filled that unit for
   * this to be non-empty.
   */
  @Override public List<Fingering> getFingeringNames() {
    return salesUnit.getFingeringNames();
  }

  @Override public String getSmallImageUrl() {
    return specialSalesUnit.getSmallImageUrl();
  }

  @Override public String getLargeImageUrl() {
    return specialSalesUnit.getLargeImageUrl();
  }

  /**
   * E.g. 400 and 150 give 550; the same summing is used for the full price.
   */
  @Override public int getDisplayPrice() {
    return salesUnit.getDisplayPrice() + specialSalesUnit.getDisplayPrice();
  }

  @Override public int getFullPrice() {
    return salesUnit.getFullPrice() + specialSalesUnit.getFullPrice();
  }

  /**
   * E.g. hks X and Y give "X_Y", regular unit first.
   */
  @Override public String getHk() {
    return salesUnit.getHk() + "_" + specialSalesUnit.getHk();
  }

  /**
   * E.g. ids 10 and 25 give 35.
   */
  @Override public long getId() {
    return salesUnit.getId() + specialSalesUnit.getId();
  }

  public SalesUnit getSpecialSalesUnit() {
    return specialSalesUnit;
  }

  public SalesUnit getSalesUnit() {
    return salesUnit;
  }

  /**
   * Sets the combo's own flag and pushes it to both members, so all three report the same state
   * afterwards.
   */
  @Override public void setIsBought(boolean isBought) {
    super.setIsBought(isBought);
    salesUnit.setIsBought(isBought);
    specialSalesUnit.setIsBought(isBought);
  }
}
