/*
 * Holds typed references to the annotation view's parts: top, main and bottom stave images, the
 * stave container, a drawing view, a mini map, and horizontal and vertical scroll views. Unlike
 * the other bindings, its layout is inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. bind looks each child up by ID in order and throws with the
 * resource name of the first one it cannot find.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.annotations.DrawingView;
import com.telvovan.henle.common.ui.MiniMapView;
import com.telvovan.henle.common.ui.TouchDisabledHorizontalScrollView;
import com.telvovan.henle.common.ui.TouchDisabledVerticalScrollView;

public final class LayoutAnnotationViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed to inflate, or whatever
   * view was given to bind, not a fixed layout root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TouchDisabledHorizontalScrollView annotationScrollView;

  @NonNull
  public final SimpleDraweeView bottomStave;

  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final SimpleDraweeView mainStave;

  @NonNull
  public final FrameLayout mainStaveContainer;

  @NonNull
  public final MiniMapView staveMiniMapView;

  @NonNull
  public final SimpleDraweeView topStave;

  @NonNull
  public final TouchDisabledVerticalScrollView verticalScrollView;

  private LayoutAnnotationViewBinding(@NonNull View rootView,
      @NonNull TouchDisabledHorizontalScrollView annotationScrollView,
      @NonNull SimpleDraweeView bottomStave, @NonNull DrawingView drawing,
      @NonNull SimpleDraweeView mainStave, @NonNull FrameLayout mainStaveContainer,
      @NonNull MiniMapView staveMiniMapView, @NonNull SimpleDraweeView topStave,
      @NonNull TouchDisabledVerticalScrollView verticalScrollView) {
    this.rootView = rootView;
    this.annotationScrollView = annotationScrollView;
    this.bottomStave = bottomStave;
    this.drawing = drawing;
    this.mainStave = mainStave;
    this.mainStaveContainer = mainStaveContainer;
    this.staveMiniMapView = staveMiniMapView;
    this.topStave = topStave;
    this.verticalScrollView = verticalScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only this two-argument inflate: the layout can only be placed inside a parent, so
   * parent is required.
   */
  @NonNull
  public static LayoutAnnotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout has nowhere to attach and bind
    // would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to parent directly.
    // The view returned by this call is ignored.
    inflater.inflate(R.layout.layout_annotation_view, parent);
    // Binding starts from parent, so getRoot on the result returns the caller's container and the
    // lookups below search among the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutAnnotationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break id names the first missing view,
    // checked in the order written here.
    missingId: {
      id = R.id.annotation_scroll_view;
      TouchDisabledHorizontalScrollView annotationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (annotationScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_stave;
      SimpleDraweeView bottomStave = ViewBindings.findChildViewById(rootView, id);
      if (bottomStave == null) {
        break missingId;
      }

      id = R.id.drawing;
      DrawingView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.main_stave;
      SimpleDraweeView mainStave = ViewBindings.findChildViewById(rootView, id);
      if (mainStave == null) {
        break missingId;
      }

      id = R.id.main_stave_container;
      FrameLayout mainStaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainStaveContainer == null) {
        break missingId;
      }

      id = R.id.stave_mini_map_view;
      MiniMapView staveMiniMapView = ViewBindings.findChildViewById(rootView, id);
      if (staveMiniMapView == null) {
        break missingId;
      }

      id = R.id.top_stave;
      SimpleDraweeView topStave = ViewBindings.findChildViewById(rootView, id);
      if (topStave == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_view;
      TouchDisabledVerticalScrollView verticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollView == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so any View can serve as root as long as every
      // child lookup above succeeds.
      return new LayoutAnnotationViewBinding(rootView, annotationScrollView, bottomStave, drawing,
          mainStave, mainStaveContainer, staveMiniMapView, topStave, verticalScrollView);
    }
    // Reached only through a break. It turns the failing ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
