/*
 * List item carrying a work-variant count that is fixed at construction, shown by SearchAdapter as
 * a count header row.
 */
package com.telvovan.henle.common.search.model;

import com.telvovan.henle.api.model.ListItem;

public class WorkVariantCount implements ListItem {

  private int count;

  public WorkVariantCount(int count) {
    this.count = count;
  }

  @Override
  public Type getType() {
    return Type.WORK_VARIANT_COUNT;
  }

  public int getCount() {
    return count;
  }

}
