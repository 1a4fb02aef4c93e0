/*
 * Purchasable unit with prices, a part, work variants and fingering authors, plus transient UI
 * state: image URLs and the bought and old-revision flags. Image URLs are derived lazily from the
 * first work variant's latest version, preferring the metadata list. Units sort by their part's
 * sort order, and AddFingeringFunc fills in the fingering list after loading.
 */
package com.telvovan.henle.api.model.sales_units;

import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.api.model.store.Part;

import java.util.ArrayList;
import java.util.List;

public class SalesUnit extends HkModel<SalesUnit> implements Comparable {

  private int fullPrice;
  private int displayPrice;
  private int normalDisplayPrice;
  /**
   * Transient caches filled lazily by the image getters below.
   */
  private transient String smallImageUrl;
  private transient String largeImageUrl;
  private Part part;
  private List<HenleWorkVariant> workVariantsForMetadata = new ArrayList<>();
  private List<HenleWorkVariant> workVariants = new ArrayList<>();
  private List<Fingering> fingerings = new ArrayList<>();
  private transient boolean oldRevision;
  private transient boolean isBought;

  public int getFullPrice() {
    return fullPrice;
  }

  public int getDisplayPrice() {
    return displayPrice;
  }

  public void setDisplayPrice(int price) {
    displayPrice = price;
  }

  public Part getPart() {
    return part;
  }

  public List<HenleWorkVariant> getWorkVariantsForMetadata() {
    return workVariantsForMetadata;
  }

  public List<HenleWorkVariant> getWorkVariants() {
    return workVariants;
  }

  /**
   * Computed on first call and cached; the metadata variants win over the plain ones. If both
   * lists are empty the field stays null, and the lookup runs again on the next call.
   */
  public String getSmallImageUrl() {
    if (smallImageUrl == null) {
      if (workVariantsForMetadata.size() > 0) {
        smallImageUrl = workVariantsForMetadata.get(0).getLatestVersion().getCoverImageSmallURI();
      } else if (workVariants.size() > 0) {
        smallImageUrl = workVariants.get(0).getLatestVersion().getCoverImageSmallURI();
      }
    }
    return smallImageUrl;
  }

  public String getLargeImageUrl() {
    if (largeImageUrl == null) {
      if (workVariantsForMetadata.size() > 0) {
        largeImageUrl = workVariantsForMetadata.get(0).getLatestVersion().getCoverImageLargeURI();
      } else if (workVariants.size() > 0) {
        largeImageUrl = workVariants.get(0).getLatestVersion().getCoverImageLargeURI();
      }
    }
    return largeImageUrl;
  }

  /**
   * Searches only the plain work variants for one whose hk equals the argument and whose part
   * equals this unit's part reference. Returns its upgrade description, or "" when that is null;
   * returns null when hk or the reference is null or nothing matches.
   */
  public String getUpgradeDescription(String hk) {
    if (hk != null && part.getReference() != null) {
      for (HenleWorkVariant henleWorkVariant : workVariants) {
        if (hk.equals(henleWorkVariant.getHk()) && part.getReference()
            .equals(henleWorkVariant.getPart())) {
          if (henleWorkVariant.getLatestVersion().getUpgradeDescription() != null) {
            return henleWorkVariant.getLatestVersion().getUpgradeDescription();
          } else {
            return "";
          }
        }
      }
    }
    return null;
  }

  public List<Fingering> getFingeringNames() {
    return fingerings;
  }

  public void setFingeringNames(List<Fingering> fingeringNames) {
    this.fingerings = fingeringNames;
  }

  /**
   * Ascending by part sort order. The argument must be a SalesUnit with a part, or the cast or
   * call throws.
   */
  @Override public int compareTo(Object another) {
    return Integer.compare(part.getSortOrder(), ((SalesUnit) another).getPart().getSortOrder());
  }

  /**
   * This and the next two getters read the first plain work variant, so that list must not be
   * empty.
   */
  public String getVersionWithPrefix() {
    return getWorkVariants().get(0).getVersionWithPrefix();
  }

  public String getRevisionWithPrefix() {
    return getWorkVariants().get(0).getRevisionWithPrefix();
  }

  public String getWorkVariantHk() {
    return getWorkVariants().get(0).getHk();
  }

  public void setIsBought(boolean bought) {
    isBought = bought;
  }

  public boolean isBought() {
    return isBought;
  }

  public void setIsOldRevision(boolean oldRevision) {
    this.oldRevision = oldRevision;
  }

  public boolean isOldRevision() {
    return oldRevision;
  }

  /**
   * A bought unit never shows a discount. Otherwise there is one only when the normal price
   * exceeds the display price, e.g. 500 against 400.
   */
  public boolean hasDiscount() {
    if (isBought) {
      return false;
    }
    return normalDisplayPrice > displayPrice;
  }

  public int getNormalDisplayPrice() {
    return normalDisplayPrice;
  }

}
