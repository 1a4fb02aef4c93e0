/*
 * Item view contract that adds a checked state to RecyclerItem's data binding.
 */
package com.telvovan.henle.common.colletions;

public interface CheckableRecyclerItem<T> extends RecyclerItem<T> {

  void setChecked(boolean checked);

  boolean isChecked();

  void toggle();
}
