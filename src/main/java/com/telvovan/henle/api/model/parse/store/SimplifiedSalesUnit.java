/*
 * A flat, mutable view of one purchasable part for the store. ParsePartPurchaseUnit's converter
 * fills its package-private fields and lists directly, and callers then read prices, purchase
 * state and score type through HenleSalesUnit. Because the constructor is package-private,
 * instances can only be created inside this package.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.HenleAuthor;
import com.telvovan.henle.api.model.HenleSalesUnit;
import com.telvovan.henle.api.model.HkModel;

import java.util.ArrayList;
import java.util.List;

public class SimplifiedSalesUnit extends HkModel<SimplifiedSalesUnit> implements HenleSalesUnit<SimplifiedSalesUnit> {

  public int parentSize;
  public boolean isBought;
  String parentBundleHk;
  long parentPrice;
  boolean parentPurchased;
  long parentSalesPrice;
  ParsePart part;
  long salesPrice;
  long price;
  /**
   * Both lists are filled in work-variant order and handed out by the getters as the same
   * instances, so callers share them.
   */
  final List<HenleAuthor> authors = new ArrayList<>();
  final List<ParseLatestVersion> versions = new ArrayList<>();

  SimplifiedSalesUnit() {
  }

  @Override public List<HenleAuthor> getFingeringAuthors() {
    return authors;
  }

  @Override public List<ParseLatestVersion> getVersions() {
    return versions;
  }

  @Override public long getPrice() {
    return price;
  }

  @Override public long getSalesPrice() {
    return salesPrice;
  }

  @Override public ParsePart getPart() {
    return part;
  }

  @Override public void setDisplayPrice(int displayPrice) {

  }

  /**
   * Compares against the list price: 100 coins with a price of 120 gives 100 - 120 = -20, so
   * false. Exactly 120 coins is enough.
   */
  @Override public boolean canPurchase(int userCoins) {
    return userCoins - price >= 0;
  }

  @Override public boolean isScore() {
    // Three part references count as a score, while isFullScore below accepts only two of them.
    // Both read part, so they expect a part to be set.
    return "piano_score".equals(part.getReference()) || "full_score".equals(part.getReference()) || "score".equals(part.getReference());
  }

  @Override public ParseLatestVersion getFirstVersion() {
    // Returns null when there are no versions; otherwise returns the first variant's version,
    // which may itself be null.
    return Stream.of(versions)
        .findFirst()
        .orElse(null);
  }

  @Override public boolean isBought() {
    return isBought;
  }

  @Override public boolean hasDiscount() {
    // A sales price of 80 against a price of 100 counts as a discount; equal prices do not.
    return salesPrice < price;
  }

  @Override public boolean isOldRevision() {
    return false;
  }

  public long getParentPrice() {
    return parentPrice;
  }

  public int getParentSize() {
    return parentSize;
  }

  public long getParentSalesPrice() {
    return parentSalesPrice;
  }

  public boolean isParentPurchased() {
    return parentPurchased;
  }

  public String getParentBundleHk() {
    return parentBundleHk;
  }

  @Override public boolean isFullScore() {
    return "full_score".equals(part.getReference()) || "piano_score".equals(part.getReference());
  }

  @Override public int compareTo(SimplifiedSalesUnit o) {
    // Returns 1 whenever the other side is null or has no sort order, so this unit sorts after it.
    // If only this unit lacks one, it returns -1 and sorts first. With both set, sort orders 2 and
    // 5 give a negative result.
    if (o == null || o.getPart() == null || o.getPart().getSortOrder() == null) {
      return 1;
    }
    if (part != null && part.getSortOrder() != null) {
      return Long.compare(part.getSortOrder(), o.getPart().getSortOrder());
    }
    return -1;
  }
}
