/*
 * Extends the item click contract with callbacks for an item's info button and its update action.
 */
package com.telvovan.henle.common.search;

import android.view.View;

import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.common.colletions.RecyclerItem;

public interface SearchItemClickListener<T extends ListItem> extends RecyclerItem.ClickListener<T> {
  void onInfoClick(View v, T item);
  void onUpdateClick(T bundle);
}
