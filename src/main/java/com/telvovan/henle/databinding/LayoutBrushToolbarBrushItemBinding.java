/*
 * Binds one brush entry of the brush toolbar: a BrushItemView root containing a required
 * AppCompatImageView for the brush picture. inflate loads
 * R.layout.layout_brush_toolbar_brush_item, attaches it to the parent only on request, and passes
 * the root to bind. bind finds brush_image by ID, or throws a NullPointerException naming it if it
 * is absent.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.brushes.BrushItemView;

public final class LayoutBrushToolbarBrushItemBinding implements ViewBinding {
  @NonNull
  private final BrushItemView rootView;

  @NonNull
  public final AppCompatImageView brushImage;

  private LayoutBrushToolbarBrushItemBinding(@NonNull BrushItemView rootView,
      @NonNull AppCompatImageView brushImage) {
    this.rootView = rootView;
    this.brushImage = brushImage;
  }

  @Override
  @NonNull
  public BrushItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrushToolbarBrushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrushToolbarBrushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView attaches afterwards so that bind gets the item
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_brush_toolbar_brush_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrushToolbarBrushItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brush_image;
      AppCompatImageView brushImage = ViewBindings.findChildViewById(rootView, id);
      if (brushImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a BrushItemView.
      return new LayoutBrushToolbarBrushItemBinding((BrushItemView) rootView, brushImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
