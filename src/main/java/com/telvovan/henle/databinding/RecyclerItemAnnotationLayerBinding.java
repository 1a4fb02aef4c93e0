/*
 * Binds one annotation-layer list row: the AnnotationLayersItemLayout root, an add-layer button,
 * two linear containers, four image views and two text views. inflate creates the row unattached
 * or adds it to parent, and bind then fetches nine child views by id in a fixed order. The root is
 * exposed twice, through getRoot and as annotationItemRootview, and both refer to the same object.
 * Any missing child makes bind throw with that child's id instead of returning a partial binding.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.annotation_layers.AnnotationLayersItemLayout;

public final class RecyclerItemAnnotationLayerBinding implements ViewBinding {
  /**
   * Typed as the custom row layout, so getRoot gives callers its specific methods without a cast.
   */
  @NonNull
  private final AnnotationLayersItemLayout rootView;

  /**
   * Filled from the cast root view in bind, so it is the same object as getRoot() rather than a
   * separate child view.
   */
  @NonNull
  public final AnnotationLayersItemLayout annotationItemRootview;

  @NonNull
  public final AppCompatButton btnAddNewLayer;

  @NonNull
  public final LinearLayoutCompat llAnnotationActionButtons;

  @NonNull
  public final LinearLayoutCompat llAnnotationActionText;

  @NonNull
  public final AppCompatImageView tivDeleteAnnotation;

  @NonNull
  public final AppCompatImageView tivEditAnnotation;

  @NonNull
  public final AppCompatImageView tivItem;

  @NonNull
  public final AppCompatImageView tivShareAnnotation;

  @NonNull
  public final AppCompatTextView tvDateItem;

  @NonNull
  public final AppCompatTextView tvNameItem;

  /**
   * Takes the root twice, once as rootView and once as annotationItemRootview; bind passes the
   * same view for both.
   */
  private RecyclerItemAnnotationLayerBinding(@NonNull AnnotationLayersItemLayout rootView,
      @NonNull AnnotationLayersItemLayout annotationItemRootview,
      @NonNull AppCompatButton btnAddNewLayer,
      @NonNull LinearLayoutCompat llAnnotationActionButtons,
      @NonNull LinearLayoutCompat llAnnotationActionText,
      @NonNull AppCompatImageView tivDeleteAnnotation, @NonNull AppCompatImageView tivEditAnnotation,
      @NonNull AppCompatImageView tivItem, @NonNull AppCompatImageView tivShareAnnotation,
      @NonNull AppCompatTextView tvDateItem, @NonNull AppCompatTextView tvNameItem) {
    this.rootView = rootView;
    this.annotationItemRootview = annotationItemRootview;
    this.btnAddNewLayer = btnAddNewLayer;
    this.llAnnotationActionButtons = llAnnotationActionButtons;
    this.llAnnotationActionText = llAnnotationActionText;
    this.tivDeleteAnnotation = tivDeleteAnnotation;
    this.tivEditAnnotation = tivEditAnnotation;
    this.tivItem = tivItem;
    this.tivShareAnnotation = tivShareAnnotation;
    this.tvDateItem = tvDateItem;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public AnnotationLayersItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAnnotationLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAnnotationLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachment happens in
    // the next step.
    View root = inflater.inflate(R.layout.recycler_item_annotation_layer, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAnnotationLayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists; that error comes from the cast and never reaches the
      // missing-view message.
      AnnotationLayersItemLayout annotationItemRootview = (AnnotationLayersItemLayout) rootView;

      // Lookups run in the order listed and the first null breaks out. For example, if both
      // tiv_item and tv_name_item are missing, only tiv_item is reported.
      id = R.id.btn_add_new_layer;
      AppCompatButton btnAddNewLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewLayer == null) {
        break missingId;
      }

      id = R.id.ll_annotation_action_buttons;
      // The two containers are found by id like the other views; the views inside them are still
      // reached from rootView, because the lookup searches every descendant of the root, not only
      // its direct children.
      LinearLayoutCompat llAnnotationActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_annotation_action_text;
      LinearLayoutCompat llAnnotationActionText = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationActionText == null) {
        break missingId;
      }

      id = R.id.tiv_delete_annotation;
      AppCompatImageView tivDeleteAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tivDeleteAnnotation == null) {
        break missingId;
      }

      id = R.id.tiv_edit_annotation;
      AppCompatImageView tivEditAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tivEditAnnotation == null) {
        break missingId;
      }

      id = R.id.tiv_item;
      AppCompatImageView tivItem = ViewBindings.findChildViewById(rootView, id);
      if (tivItem == null) {
        break missingId;
      }

      id = R.id.tiv_share_annotation;
      AppCompatImageView tivShareAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tivShareAnnotation == null) {
        break missingId;
      }

      id = R.id.tv_date_item;
      AppCompatTextView tvDateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDateItem == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      AppCompatTextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The first two arguments are the same root view; this second cast cannot fail, because the
      // cast at the start of the block already succeeded.
      return new RecyclerItemAnnotationLayerBinding((AnnotationLayersItemLayout) rootView,
          annotationItemRootview, btnAddNewLayer, llAnnotationActionButtons,
          llAnnotationActionText, tivDeleteAnnotation, tivEditAnnotation, tivItem,
          tivShareAnnotation, tvDateItem, tvNameItem);
    }
    // Reached only through a break, when id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
