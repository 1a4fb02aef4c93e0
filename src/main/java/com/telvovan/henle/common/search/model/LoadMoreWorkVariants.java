/*
 * Data-free list item that marks where a load-more row for work variants belongs in the search
 * list.
 */
package com.telvovan.henle.common.search.model;

import com.telvovan.henle.api.model.ListItem;

public class LoadMoreWorkVariants implements ListItem {

  public LoadMoreWorkVariants() {

  }

  @Override
  public Type getType() {
    return Type.LOAD_MORE_WORK_VARIANTS;
  }
}
