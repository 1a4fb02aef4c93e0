/*
 * Adapter over annotation layers that adds one footer row after them on tablets. View type 0 is a
 * layer row and type 1 is the footer. getItemCount counts the footer, while getParentItemCount
 * does not. For example, 3 layers on a tablet give a count of 4, with layers at positions 0 to 2
 * and the footer at 3; on a phone the count is 3 with no footer.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.common.ui.BaseAdapter;

public class AnnotationPopupAdapter extends BaseAdapter<ConcreteViewHolder<AnnotationLayer>, AnnotationLayer> {

  private AnnotationLayersItemLayout.AnnotationItemListener clickListener;

  @Override
  public ConcreteViewHolder<AnnotationLayer> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 0) {
      return new ConcreteViewHolder<>(AnnotationLayersItemLayout.inflateForItem(parent));
    } else {
      return new ConcreteViewHolder<>(AnnotationLayersItemLayout.inflateForFooter(parent));
    }
  }

  @Override
  public int getItemCount() {
    if (HenleApplication.isTablet()) {
      return super.getItemCount() + 1;
    } else {
      return super.getItemCount();
    }
  }

  public int getParentItemCount() {
    return super.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Only the last position on a tablet is the footer; on phones every position is a layer row.
    if (HenleApplication.isTablet() && position == getItemCount() - 1) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public AnnotationLayer getItem(int position) {
    // An index equal to getItemCount returns null instead of being looked up.
    if (position == getItemCount()) {
      return null;
    }
    return super.getItem(position);
  }

  @Override
  public void onBindViewHolder(@NonNull ConcreteViewHolder<AnnotationLayer> holder, int position) {
    // The footer is bound with null data, so its row keeps a null layer and a tap on it asks to
    // add one.
    if (getItemViewType(position) == 1 || position == getItemCount()) {
      holder.update(null, clickListener);
    } else {
      holder.update(getItem(position), clickListener);
    }

  }

  /**
   * Rows receive this listener when they are bound, so it must be set before binding or rows get a
   * null listener and their clicks do nothing.
   */
  public void setClickListener(AnnotationLayersItemLayout.AnnotationItemListener clickListener) {
    this.clickListener = clickListener;
  }
}
