/*
 * Binds the activity_annotations layout, a RelativeLayout root holding an annotation view, a
 * keyboard layout and an included toolbar. inflate creates the layout and delegates to bind. bind
 * looks up the children in a fixed order and stops at the first one that is missing. The toolbar
 * is found as a plain View and then bound through its own ToolbarAnnotationsBinding, so its
 * children are checked as well.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.AnnotationView;
import com.telvovan.henle.annotations.keyboard.KeyboardLayout;

public final class ActivityAnnotationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnnotationView annotationView;

  @NonNull
  public final KeyboardLayout keyboard;

  @NonNull
  public final ToolbarAnnotationsBinding toolbar;

  private ActivityAnnotationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AnnotationView annotationView, @NonNull KeyboardLayout keyboard,
      @NonNull ToolbarAnnotationsBinding toolbar) {
    this.rootView = rootView;
    this.annotationView = annotationView;
    this.keyboard = keyboard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_annotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnotationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order annotation_view, keyboard, toolbar. The error names only the first
    // missing ID, because id holds the ID of the last attempted lookup.
    missingId: {
      id = R.id.annotation_view;
      AnnotationView annotationView = ViewBindings.findChildViewById(rootView, id);
      if (annotationView == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the included toolbar layout lacks a required
      // child.
      ToolbarAnnotationsBinding binding_toolbar = ToolbarAnnotationsBinding.bind(toolbar);

      // The cast requires the root to be a RelativeLayout.
      return new ActivityAnnotationsBinding((RelativeLayout) rootView, annotationView, keyboard,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
