/*
 * Wraps the store response for one item, which is either a single work variant or a bundle,
 * together with the parts that can be bought separately. Its methods convert the parsed objects
 * into store types on each call, so every call returns new objects.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.store.HenleBundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreItems implements Serializable {

  @SerializedName("fingeringsAuthorsGroupByParts") private List<ParsePartPurchaseUnit> fingeringsAuthorsGroupByParts = new ArrayList<>();
  @SerializedName("workVariant") private ParseWorkVariant workVariant;
  @SerializedName("authors") private List<ParseAuthor> authors = new ArrayList<>();
  @SerializedName("bundle") private ParseBundle bundle;

  public List<ParsePartPurchaseUnit> getFingeringsAuthorsGroupByParts() {
    return fingeringsAuthorsGroupByParts;
  }

  /**
   * Builds one sales unit per parsed part, in response order.
   */
  public List<SimplifiedSalesUnit> getSalesUnits() {
    List<SimplifiedSalesUnit> salesUnits = new ArrayList<>();
    Stream.of(fingeringsAuthorsGroupByParts)
        .forEach(p -> salesUnits.add(p.getConverter().convert()));
    return salesUnits;
  }

  /**
   * Merges sub-bundles and work variants into one list sorted by their natural Buyable order.
   * Without a bundle the list is empty.
   */
  public List<Buyable> getItemsInCollection() {
    if (bundle == null) {
      return new ArrayList<>();
    }
    HenleBundle bundle = this.bundle.getConverter().convert();
    List<Buyable> list = new ArrayList<>();
    list.addAll(bundle.getBundles());
    list.addAll(bundle.getWorkVariants());
    Collections.sort(list);
    return list;
  }

  public Buyable getBuyable() {
    // A bundle takes precedence; the work variant is used only when no bundle was parsed, and it
    // must be present then.
    if (bundle == null) {
      return workVariant.getConverter().convert();
    }
    return bundle.getConverter().convert();
  }

  public boolean isBundle() {
    return bundle != null;
  }

  public List<ParseAuthor> getAuthors() {
    return authors;
  }

  public ParseWorkVariant getWorkVariant() {
    return workVariant;
  }
}
