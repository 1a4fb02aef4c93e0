/*
 * Binds one color entry of the brush toolbar: a ColorItemView root holding a required
 * AppCompatImageView with the ID selected. inflate loads R.layout.layout_brush_toolbar_color_item,
 * adds it to the parent only when attachToParent is true, and hands the root to bind. bind finds
 * the selected view by ID and returns the binding, or throws a NullPointerException naming the ID
 * if the view is absent.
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
import com.telvovan.henle.annotations.brushes.ColorItemView;

public final class LayoutBrushToolbarColorItemBinding implements ViewBinding {
  @NonNull
  private final ColorItemView rootView;

  @NonNull
  public final AppCompatImageView selected;

  private LayoutBrushToolbarColorItemBinding(@NonNull ColorItemView rootView,
      @NonNull AppCompatImageView selected) {
    this.rootView = rootView;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ColorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrushToolbarColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrushToolbarColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching through addView keeps the item root as
    // what bind receives.
    View root = inflater.inflate(R.layout.layout_brush_toolbar_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrushToolbarColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ColorItemView.
      return new LayoutBrushToolbarColorItemBinding((ColorItemView) rootView, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
