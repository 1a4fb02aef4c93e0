/*
 * Wraps the devices-list layout: a ConstraintLayout root holding a progress bar, a
 * VerticalRecyclerView and a subtitle text view. Callers either inflate, which creates the tree
 * and optionally attaches it, or bind an existing tree. Both paths end in the same check of the
 * three children, so a binding is returned only when all of them exist.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public final class ViewDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final VerticalRecyclerView rvDevices;

  @NonNull
  public final AppCompatTextView tvDialogSubTitle;

  private ViewDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressIndicator, @NonNull VerticalRecyclerView rvDevices,
      @NonNull AppCompatTextView tvDialogSubTitle) {
    this.rootView = rootView;
    this.pbProgressIndicator = pbProgressIndicator;
    this.rvDevices = rvDevices;
    this.tvDialogSubTitle = tvDialogSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the parent shape the layout params even
    // when the view is not attached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevicesListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The order of lookups decides which ID is reported. If the progress bar and the list are both
    // absent, only pb_progress_indicator is named, because the first failing lookup ends the
    // block.
    missingId: {
      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      VerticalRecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_title;
      AppCompatTextView tvDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new ViewDevicesListBinding((ConstraintLayout) rootView, pbProgressIndicator, rvDevices,
          tvDialogSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
