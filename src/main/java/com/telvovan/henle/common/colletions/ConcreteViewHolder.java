/*
 * Row holder that passes the bound item and click listener to an item view implementing
 * RecyclerItem and ignores other views; update(item) passes a null listener.
 */
package com.telvovan.henle.common.colletions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConcreteViewHolder<T> extends RecyclerView.ViewHolder {

  public ConcreteViewHolder(View itemView) {
    super(itemView);
  }

  public void update(T item) {
    update(item, null);
  }

  public void update(T item, RecyclerItem.ClickListener<T> listener) {
    if (itemView instanceof RecyclerItem) ((RecyclerItem) itemView).update(item, listener);
  }
}
