/*
 * Row holder whose checked and reorder-handle setters forward to the item view only when it
 * implements CheckableRecyclerItem or ReorderRecyclerItem, and do nothing otherwise.
 */
package com.telvovan.henle.common.colletions;

import android.view.View;

public class CheckableViewHolder<T> extends ConcreteViewHolder<T> {

  public CheckableViewHolder(View itemView) {
    super(itemView);
  }

  public void setChecked(boolean checked) {
    if (itemView instanceof CheckableRecyclerItem) ((CheckableRecyclerItem) itemView).setChecked(checked);
  }

  public void setReorderTouchListener(View.OnTouchListener ontouchListener) {
    // The touch listener goes on the anchor view returned by the item, not on the whole row.
    if (itemView instanceof ReorderRecyclerItem) ((ReorderRecyclerItem) itemView).getReorderAnchorView().setOnTouchListener(ontouchListener);
  }

  public void setReorderAnchorViewVisible(boolean visibility) {
    if (itemView instanceof ReorderRecyclerItem) ((ReorderRecyclerItem) itemView).setReorderStatus(visibility);
  }

}
