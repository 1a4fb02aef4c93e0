/*
 * Holds one purchasable part as parsed from JSON, with its own and its parent bundle's price and
 * purchase state, and the condensed work variants it covers. The converter flattens all of this
 * into a SimplifiedSalesUnit. It gathers fingering authors and latest versions across every work
 * variant and copies the price and purchase fields over one to one.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.api.model.store.Part;

import java.util.ArrayList;
import java.util.List;

public class ParsePartPurchaseUnit extends HkModel<ParsePartPurchaseUnit> implements SupportObject<ParsePeriod, SimplifiedSalesUnit> {

  @SerializedName("part") private ParsePart part;
  @SerializedName("workVariants") private List<ParseWorkVariantCondensed> workVariants = new ArrayList<>();
  @SerializedName("purchased") private boolean purchased;
  @SerializedName("salesPrice") private long salesPrice;
  @SerializedName("price") private long price;
  @SerializedName("parentPurchased") private boolean parentPurchased;
  @SerializedName("parentPrice") private long parentPrice;
  @SerializedName("parentSalesPrice") private long parentSalesPrice;
  @SerializedName("parentBundleHk") private String parentBundleHk;

  public long getSalesPrice() {
    return salesPrice;
  }

  public long getPrice() {
    return price;
  }

  public ParsePart getPart() {
    return part;
  }

  private List<Author> getFingeringAuthorsConverted() {
    List<Author> authors = new ArrayList<>();
    Stream.of(workVariants)
        .forEach(v -> {
          HenleWorkVariant workVariant = v.getConverter().convert();
          authors.addAll(workVariant.getAuthors());
        });
    return authors;
  }

  public Part getPartConverted() {
    return part.getConverter().convert();
  }

  /**
   * The returned converter reads the fields only when convert runs, so each call builds a fresh
   * unit from the current state.
   */
  @Override public ParseObjectConverter<ParsePeriod, SimplifiedSalesUnit> getConverter() {
    return () -> {
      SimplifiedSalesUnit unit = new SimplifiedSalesUnit();
      Stream.of(workVariants)
          .forEach(v -> {
            // Authors are appended per variant without removing duplicates, and any whose hk
            // equals "1" are dropped. If two variants share an author, that author appears twice.
            unit.authors.addAll(Stream.of(v.getFingeringAuthors())
                .filter(a -> !"1".equals(a.getHk()))
                .collect(Collectors.toList()));
            // Each variant adds one version, in variant order, even when that version is null, so
            // getFirstVersion sees the first variant's version.
            unit.versions.add(v.getLatestVersion());
          });
      unit.setId(getId());
      unit.setHk(getHk());
      unit.price = price;
      unit.salesPrice = salesPrice;
      unit.part = part;
      unit.isBought = purchased;
      unit.parentPrice = parentPrice;
      // parentSize counts this unit's work variants; for example, three condensed variants give 3.
      unit.parentSize = workVariants.size();
      unit.parentPurchased = parentPurchased;
      unit.parentSalesPrice = parentSalesPrice;
      unit.parentBundleHk = parentBundleHk;
      return unit;
    };
  }
}
