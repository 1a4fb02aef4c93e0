/*
 * Binds the toolbar_annotations layout: an AnnotationToolbar root holding a BrushToolbar and undo,
 * redo and cancel image views. inflate builds the view tree and bind resolves the four children in
 * a fixed order. Callers get either a binding whose fields are all non-null or a
 * NullPointerException.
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
import com.telvovan.henle.annotations.AnnotationToolbar;
import com.telvovan.henle.annotations.brushes.BrushToolbar;

public final class ToolbarAnnotationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout root cast to AnnotationToolbar.
   */
  @NonNull
  private final AnnotationToolbar rootView;

  @NonNull
  public final BrushToolbar brushToolbar;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivUndo;

  private ToolbarAnnotationsBinding(@NonNull AnnotationToolbar rootView,
      @NonNull BrushToolbar brushToolbar, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivRedo, @NonNull AppCompatImageView ivUndo) {
    this.rootView = rootView;
    this.brushToolbar = brushToolbar;
    this.ivCancel = ivCancel;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
  }

  @Override
  @NonNull
  public AnnotationToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_annotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAnnotationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brush toolbar, cancel, redo, undo, and id is reassigned before each one. If
    // several are missing, only the first in this order is reported; a layout lacking both iv_redo
    // and iv_undo names iv_redo.
    missingId: {
      id = R.id.brush_toolbar;
      BrushToolbar brushToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brushToolbar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      AppCompatImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      AppCompatImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ToolbarAnnotationsBinding((AnnotationToolbar) rootView, brushToolbar, ivCancel,
          ivRedo, ivUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
