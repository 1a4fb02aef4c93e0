/*
 * Wraps a layout with a ConstraintLayout root, a progress bar and a text view. bind looks up the
 * progress bar by an app ID and the text view by a platform ID. It builds the holder only when
 * both are found.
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

public final class ViewTextWithProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final AppCompatTextView text1;

  private ViewTextWithProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressIndicator, @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.pbProgressIndicator = pbProgressIndicator;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextWithProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      // This ID comes from the Android framework's resources rather than the app's, so the layout
      // must declare the text view with that platform ID.
      id = android.R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ViewTextWithProgressBinding((ConstraintLayout) rootView, pbProgressIndicator,
          text1);
    }
    // A missing text1 view is reported with the framework's package in its resource name, for
    // example "android:id/text1". A missing progress bar names the app's own package instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
