/*
 * Adapter for the mixed search result list. Each ListItem's Type is mapped to an int view type,
 * and each view type is mapped to a layout. Several view types share one layout: for example,
 * bundles and work variants both use BuyableLayout. Binding passes the item and the click listener
 * to the holder.
 */
package com.telvovan.henle.common.search.ui;

import android.view.ViewGroup;

import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.search.ui.items.BuyableLayout;
import com.telvovan.henle.common.search.ui.items.CountHeaderLayout;
import com.telvovan.henle.common.search.ui.items.FooterLayout;
import com.telvovan.henle.common.search.ui.items.LoadMoreLayout;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantLayout;

import java.util.List;

public class SearchAdapter
    extends BaseAdapter<ConcreteViewHolder<ListItem>, ListItem> {

  /**
   * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Each pair
   * shares one layout.
   */
  private static final int BUNDLE = 0;
  private static final int WORK_VARIANT = 1;
  private static final int LOAD_MORE_BUNDLES = 2;
  private static final int LOAD_MORE_WORK_VARIANTS = 3;
  private static final int BUNDLE_COUNT = 4;
  private static final int WORK_VARIANT_COUNT = 5;

  private static final int BOTTOM_STORE = 6;
  private static final int BOTTOM_LIBRARY = 7;

  private static final int WORK_VARIANT_LIBRARY = 8;

  /**
   * The list is kept here because getItemViewType reads it by position. It must be set through
   * setItems before any position is queried.
   */
  private List<ListItem> recyclerItems;
  private RecyclerItem.ClickListener<ListItem> listener;

  @Override
  public ConcreteViewHolder<ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup root = null;
    // Ids only come from getItemViewType, which returns 0 to 8, and each of those has a case here.
    switch (viewType) {
      case BUNDLE:
      case WORK_VARIANT:
        root = BuyableLayout.inflate(parent);
        break;
      case LOAD_MORE_BUNDLES:
      case LOAD_MORE_WORK_VARIANTS:
        root = LoadMoreLayout.inflate(parent);
        break;
      case BUNDLE_COUNT:
      case WORK_VARIANT_COUNT:
        root = CountHeaderLayout.inflate(parent);
        break;
      case BOTTOM_STORE:
      case BOTTOM_LIBRARY:
        root = FooterLayout.inflate(parent);
        break;
      case WORK_VARIANT_LIBRARY:
        root = LibraryWorkVariantLayout.inflate(parent);
        break;
    }
    return new ConcreteViewHolder<>(root);
  }

  @Override
  public int getItemViewType(int position) {
    // BOTTOM_STORE_LIST maps to BOTTOM_STORE. The default branch sends BOTTOM_LIBRARY_LIST, and
    // any other Type, to BOTTOM_LIBRARY (7), which inflates FooterLayout.
    switch (recyclerItems.get(position).getType()) {
      case BUNDLE:
        return BUNDLE;
      case WORK_VARIANT:
        return WORK_VARIANT;
      case LOAD_MORE_BUNDLES:
        return LOAD_MORE_BUNDLES;
      case LOAD_MORE_WORK_VARIANTS:
        return LOAD_MORE_WORK_VARIANTS;
      case BUNDLE_COUNT:
        return BUNDLE_COUNT;
      case WORK_VARIANT_COUNT:
        return WORK_VARIANT_COUNT;
      case BOTTOM_STORE_LIST:
        return BOTTOM_STORE;
      case WORK_VARIANT_LIBRARY:
        return WORK_VARIANT_LIBRARY;
      default:
        return BOTTOM_LIBRARY;
    }
  }

  @Override
  public void onBindViewHolder(ConcreteViewHolder<ListItem> holder, int position) {
    // The listener is null until setOnClickListener is called, and the holder receives whatever
    // value is set at bind time.
    holder.update(getItem(position), listener);
  }

  public void setOnClickListener(RecyclerItem.ClickListener<ListItem> listener) {
    this.listener = listener;
  }

  @Override
  public void setItems(List<ListItem> recyclerItems) {
    // The field is set and the same argument is passed to the base adapter, so getItemViewType and
    // the inherited getItem both read from this list.
    this.recyclerItems = recyclerItems;
    super.setItems(recyclerItems);
  }
}
