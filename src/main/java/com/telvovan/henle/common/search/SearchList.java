/*
 * Accumulates search results in two ordered, duplicate-free sets, one of bundles and one of work
 * variants, alongside the totals the response reported. Each update decides, per section, whether
 * to keep the earlier items or start over, then adds the new ones. The loaded checks compare the
 * set sizes with those totals.
 */
package com.telvovan.henle.common.search;

import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.search.SearchResponse;
import com.telvovan.henle.api.model.store.HenleBundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SearchList {
  private final Set<HenleBundle> bundles;
  private final Set<WorkVariant> workVariants;
  private int totalBundleCount;
  private int totalWorkVariantCount;

  public SearchList() {
    this.bundles = new LinkedHashSet<>();
    this.workVariants = new LinkedHashSet<>();
  }

  public void update(SearchResponse response) {
    updateState(response);
    bundles.addAll(response.getBundles());
    workVariants.addAll(response.getWorkVariants());
  }

  private void updateState(SearchResponse response) {
    totalBundleCount = response.getBundlesCount();
    totalWorkVariantCount = response.getWorkVariantsCount();

    // Earlier bundles are kept only when the total exceeds one and the response holds exactly one
    // bundle; otherwise the set is cleared. With a total of 10 and a single bundle in the
    // response, that bundle joins the existing ones; with 6 bundles returned, the set is replaced.
    if (this.totalBundleCount > 1 && response.getBundles().size() == 1) {
    } else {
      bundles.clear();
    }

    if (this.totalWorkVariantCount > 1 && response.getWorkVariants().size() == 1) {
    } else {
      workVariants.clear();
    }
  }

  /**
   * Replaces the work variants with the given list and takes its size as the total, so
   * isAllWorkVariantsLoaded becomes true unless the list holds duplicates.
   */
  public void updateState(List<? extends WorkVariant> variantList) {
    workVariants.clear();
    totalWorkVariantCount = variantList.size();
    workVariants.addAll(variantList);
  }

  List<ListItem> getBundles() {
    // Returns a fresh list, so callers cannot change the set through it.
    return new ArrayList<>(new ArrayList(bundles));
  }

  List<ListItem> getWorkVariants() {
    return new ArrayList<>(new ArrayList(workVariants));
  }

  int getTotalBundleCount() {
    return totalBundleCount;
  }

  int getTotalWorkVariantCount() {
    return totalWorkVariantCount;
  }

  boolean isAllBundlesLoaded() {
    // Compares for equality rather than at least, so duplicates dropped by the set keep this
    // false.
    return bundles.size() == totalBundleCount;
  }

  boolean isAllWorkVariantsLoaded() {
    return workVariants.size() == totalWorkVariantCount;
  }

  /**
   * Copies only the other list's work variants and their count; bundles and their total stay
   * unchanged.
   */
  public void update(SearchList recentlyViewed) {
    workVariants.clear();
    workVariants.addAll(recentlyViewed.workVariants);
    totalWorkVariantCount = recentlyViewed.workVariants.size();
  }
}
