/*
 * Contract for item views that render one item and report clicks and long clicks on it.
 */
package com.telvovan.henle.common.colletions;

public interface RecyclerItem<T> {

  void update(T item);

  void update(T item, ClickListener<T> listener);

  interface ClickListener<T> {

    void onClick(T item);

    void onLongClick(T item);
  }

}
