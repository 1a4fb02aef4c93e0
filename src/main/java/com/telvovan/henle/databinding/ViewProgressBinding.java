/*
 * Wraps the progress layout, whose ConstraintLayout root must contain one progress bar. With only
 * a single required child, bind checks it directly instead of breaking out of a labelled block.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  private ViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressIndicator) {
    this.rootView = rootView;
    this.pbProgressIndicator = pbProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id = R.id.pb_progress_indicator;
    ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
    // An absent progress bar fails fast with a NullPointerException carrying the ID's resource
    // name, rather than leaving a null field for callers.
    if (pbProgressIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ViewProgressBinding((ConstraintLayout) rootView, pbProgressIndicator);
  }
}
