/*
 * One row of the annotation-layer list, inflated through view binding in two forms. A layer row
 * shows share, edit and delete actions and a tick. A footer row shows an add-layer button, visible
 * only on tablets. Updating stores the layer and redraws the name, tick, colour, action visibility
 * and date. Click handlers forward to an optional AnnotationItemListener with the stored layer. A
 * row that never received a layer treats a tap as a request to add one, which is how the footer
 * behaves.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.utils.DateUtils;
import com.telvovan.henle.databinding.RecyclerItemAnnotationLayerBinding;

public class AnnotationLayersItemLayout extends ConstraintLayout implements RecyclerItem<AnnotationLayer> {

  /**
   * These view fields are set only in getAnnotationLayersItemLayout, so rows must come from
   * inflateForItem or inflateForFooter before update is called.
   */
  TextView itemName;
  TextView itemDate;
  View checkedImage;

  View actionButtons;
  View actionText;
  AppCompatButton button;

  /**
   * The last bound layer; it stays null for footer rows, which makes onClick ask to add a layer
   * instead.
   */
  private AnnotationLayer scoreSelectableItem;
  /**
   * An empty Optional turns every click into a no-op until a listener is supplied.
   */
  private Optional<AnnotationItemListener> listener = Optional.empty();

  public AnnotationLayersItemLayout(Context context) {
    super(context);
  }

  public AnnotationLayersItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnnotationLayersItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static AnnotationLayersItemLayout inflateForItem(ViewGroup parent) {
    AnnotationLayersItemLayout itemLayout = getAnnotationLayersItemLayout(parent);
    // In the item form the tick starts visible, but updateLayout then shows or hides it according
    // to the selection.
    itemLayout.button.setVisibility(GONE);
    itemLayout.actionButtons.setVisibility(VISIBLE);
    itemLayout.checkedImage.setVisibility(VISIBLE);
    itemLayout.actionText.setVisibility(VISIBLE);
    return itemLayout;
  }

  public static AnnotationLayersItemLayout inflateForFooter(ViewGroup parent) {
    AnnotationLayersItemLayout itemLayout = getAnnotationLayersItemLayout(parent);
    itemLayout.actionButtons.setVisibility(GONE);
    itemLayout.checkedImage.setVisibility(GONE);
    itemLayout.actionText.setVisibility(GONE);
    // On phones the footer shows no control at all; the adapter adds a footer row only on tablets.
    if (HenleApplication.isTablet()) {
      itemLayout.button.setVisibility(VISIBLE);
    } else {
      itemLayout.button.setVisibility(GONE);
    }
    return itemLayout;
  }

  private static AnnotationLayersItemLayout getAnnotationLayersItemLayout(ViewGroup parent) {
    // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
    // supplies the layout params.
    RecyclerItemAnnotationLayerBinding binding = RecyclerItemAnnotationLayerBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    );
    AnnotationLayersItemLayout itemLayout = binding.getRoot();
    itemLayout.itemName = binding.tvNameItem;
    itemLayout.itemDate = binding.tvDateItem;
    itemLayout.checkedImage = binding.tivItem;
    itemLayout.actionButtons = binding.llAnnotationActionButtons;
    itemLayout.actionText = binding.llAnnotationActionText;
    itemLayout.button = binding.btnAddNewLayer;

    // The lambdas call methods on itemLayout, which read the layer stored at click time, so clicks
    // follow the latest bind after a row is recycled.
    binding.tivShareAnnotation.setOnClickListener(v -> itemLayout.shareAnnotation());
    binding.tivEditAnnotation.setOnClickListener(v -> itemLayout.editAnnotation());
    binding.tivDeleteAnnotation.setOnClickListener(v -> itemLayout.deleteAnnotation());
    binding.annotationItemRootview.setOnClickListener(v -> itemLayout.onClick());
    binding.btnAddNewLayer.setOnClickListener(v -> itemLayout.addNewLayer());
    return itemLayout;
  }

  public void setListener(AnnotationItemListener listener) {
    this.listener = Optional.ofNullable(listener);
  }

  @Override
  public void update(AnnotationLayer data) {
    updateLayout(data);
  }

  @Override
  public void update(AnnotationLayer data, ClickListener<AnnotationLayer> listener) {
    // The cast requires an AnnotationItemListener, or ClassCastException is thrown. With null data
    // the stored layer and texts stay unchanged, so a footer row keeps a null layer.
    this.listener = Optional.ofNullable(((AnnotationItemListener) listener));
    if (data != null) updateLayout(data);
  }

  private void updateLayout(AnnotationLayer scoreSelectableItem) {
    this.scoreSelectableItem = scoreSelectableItem;
    itemName.setText(scoreSelectableItem.getName());
    // A selected layer shows the tick and a blue name. Otherwise the tick is INVISIBLE rather than
    // GONE, so it keeps its space.
    if (scoreSelectableItem.isSelected()) {
      checkedImage.setVisibility(VISIBLE);
      itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHenleBlue));
    } else {
      checkedImage.setVisibility(INVISIBLE);
      itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    }
    // Layers with id -1 get no share, edit or delete buttons.
    if (scoreSelectableItem.getId() == -1L) {
      actionButtons.setVisibility(GONE);
    } else {
      actionButtons.setVisibility(VISIBLE);
    }
    // Original layers show no date; the others show their formatted modification date.
    if (scoreSelectableItem.isOriginalLayer()) {
      itemDate.setVisibility(GONE);
    } else {
      itemDate.setText(DateUtils.getFormattedDate(scoreSelectableItem.getModifiedDate()));
      itemDate.setVisibility(VISIBLE);
    }

  }

  void shareAnnotation() {
    listener.ifPresent(listener -> listener.shareAnnotation(scoreSelectableItem));
  }

  void editAnnotation() {
    listener.ifPresent(listener -> listener.editAnnotation(scoreSelectableItem));
  }

  void deleteAnnotation() {
    listener.ifPresent(listener -> listener.deleteAnnotation(scoreSelectableItem));
  }

  void onClick() {
    // A null layer means this is a footer row, so a tap asks to add an annotation layer.
    if (scoreSelectableItem == null) {
      listener.ifPresent(AnnotationItemListener::addAnnotation);
    } else {
      listener.ifPresent(listener -> listener.onClick(scoreSelectableItem));
    }
  }

  void addNewLayer() {
    listener.ifPresent(AnnotationItemListener::addAnnotation);
  }


  /**
   * Base listener for rows: long clicks are ignored by default, and subclasses must handle taps,
   * share, edit, delete and add.
   */
  public abstract static class AnnotationItemListener implements ClickListener<AnnotationLayer> {

    public abstract void shareAnnotation(AnnotationLayer annotationLayer);

    public abstract void editAnnotation(AnnotationLayer annotationLayer);

    public abstract void deleteAnnotation(AnnotationLayer annotationLayer);

    @Override
    public void onLongClick(AnnotationLayer item) {}

    public abstract void addAnnotation();
  }
}
