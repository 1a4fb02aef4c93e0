/*
 * RecyclerView adapter that builds each row by reflectively calling a static inflate(ViewGroup) on
 * the layout class L and keeps track of which positions are selected. Selection lives in the
 * adapter, not in the views: single mode keeps one index in selectedPosition, with -1 for none,
 * and multiple mode keeps a SparseBooleanArray. Every selection change calls notifyDataSetChanged,
 * and onBindViewHolder then pushes each position's state to its row through
 * CheckableViewHolder.setChecked.
 */
package com.telvovan.henle.common.colletions;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.henle.common.ui.BaseAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CheckableReflectionBaseAdapter<L, T> extends BaseAdapter<CheckableViewHolder<T>, T> {

  protected static final int CHOICE_MODE_SINGLE = 0;
  protected static final int CHOICE_MODE_MULTIPLE = 1;

  protected int selectedPosition;
  private final int choiceMode;

  private RecyclerItem.ClickListener<T> listener;
  private final SparseBooleanArray selectedPositions;
  private final Method inflaterMethod;

  /**
   * @param choiceMode Either CHOICE_MODE_SINGLE or CHOICE_MODE_MULTIPLE
   * @param clazz     The layout. Should be CheckableRecyclerItem with a inflate(ViewGroup parent) method
   */
  public CheckableReflectionBaseAdapter(int choiceMode, Class<L> clazz) {
    this.choiceMode = choiceMode;
    this.selectedPosition = -1;
    this.selectedPositions = new SparseBooleanArray();

    try {
      // Resolved once here, so a layout class without a public inflate(ViewGroup) fails at
      // construction instead of at the first row.
      inflaterMethod = clazz.getMethod("inflate", ViewGroup.class);
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  public void toggleSelection(T item) {
    toggleSelection(getItemPosition(item));
  }

  public void toggleSelection(int position) {
    // Single mode only assigns, so toggling the selected position again keeps it selected;
    // toggling 2 then 5 leaves only 5 selected.
    if (choiceMode == CHOICE_MODE_SINGLE) {
      selectedPosition = position;
      notifyDataSetChanged();
    } else {
      // Deselected positions are deleted rather than stored as false, which keeps size() equal to
      // the selection count: toggling 2, 5, 2 leaves {5} and a count of 1.
      if (selectedPositions.get(position, false)) {
        selectedPositions.delete(position);
      } else {
        selectedPositions.put(position, true);
      }
      notifyDataSetChanged();
    }
  }

  public void clearSelection() {
    if (choiceMode == CHOICE_MODE_MULTIPLE) {
      selectedPositions.clear();
    } else {
      selectedPosition = -1;
    }
    notifyDataSetChanged();
  }

  public List<T> getSelectedItems() {
    List<T> selectedItems = new ArrayList<>();

    if (choiceMode != CHOICE_MODE_SINGLE) {
      // Keys come back in ascending order, so items are listed by position rather than by the
      // order in which they were chosen.
      for (int i = 0; i < getSelectedPositions().size(); i++) {
        selectedItems.add(getItem(getSelectedPositions().keyAt(i)));
      }
    } else {
      T item = getItem(selectedPosition);
      if (item != null) {
        selectedItems.add(item);
      }
    }
    return selectedItems;
  }

  public boolean isSelected(int position) {
    if (choiceMode == CHOICE_MODE_SINGLE) {
      return position == selectedPosition;
    } else {
      return selectedPositions.get(position, false);
    }
  }

  private SparseBooleanArray getSelectedPositions() {
    return selectedPositions;
  }

  public int getSelectedItemCount() {
    if (choiceMode == CHOICE_MODE_SINGLE) {
      return selectedPosition > -1 ? 1 : 0;
    } else {
      return selectedPositions.size();
    }
  }

  @Override
  public CheckableViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    try {
      // Invoking with a null receiver works only for a static method; the returned object is cast
      // to View.
      return new CheckableViewHolder<>((View) inflaterMethod.invoke(null, parent));
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public void onBindViewHolder(CheckableViewHolder<T> holder, int position) {
    holder.update(getItem(position), listener);
    holder.setChecked(isSelected(position));
  }

  public void setClickListener(RecyclerItem.ClickListener<T> listener) {
    this.listener = listener;
  }
}
