/*
 * Data-free list item that marks where a load-more row for bundles belongs in the search list.
 */
package com.telvovan.henle.common.search.model;

import com.telvovan.henle.api.model.ListItem;

public class LoadMoreBundles implements ListItem {

  public LoadMoreBundles() {

  }

  @Override
  public Type getType() {
    return Type.LOAD_MORE_BUNDLES;
  }
}
