/*
 * Binds the brush toolbar layout, which is inflated directly into a caller-supplied parent instead
 * of as a standalone root. inflate adds the layout's views to the parent and then binds against
 * the parent itself. That parent becomes the root returned by getRoot, and the brushes and colors
 * LinearLayoutCompat containers are found beneath it. bind throws a NullPointerException naming
 * the first of those two IDs it cannot find.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class LayoutBrushToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat brushesContainer;

  @NonNull
  public final LinearLayoutCompat colorsContainer;

  private LayoutBrushToolbarBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat brushesContainer,
      @NonNull LinearLayoutCompat colorsContainer) {
    this.rootView = rootView;
    this.brushesContainer = brushesContainer;
    this.colorsContainer = colorsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrushToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull marker is not enforced at runtime, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout to it. That is why bind
    // searches parent for the containers.
    inflater.inflate(R.layout.layout_brush_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBrushToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brushes_container;
      LinearLayoutCompat brushesContainer = ViewBindings.findChildViewById(rootView, id);
      if (brushesContainer == null) {
        break missingId;
      }

      id = R.id.colors_container;
      LinearLayoutCompat colorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorsContainer == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View, so any parent type is
      // accepted.
      return new LayoutBrushToolbarBinding(rootView, brushesContainer, colorsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
