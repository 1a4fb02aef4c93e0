/*
 * Holds typed references to the five child views of layout_confirmation_email plus its
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that found no view.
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

public final class LayoutConfirmationEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView tvActivate;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailNotReceived;

  /**
   * Private, so bind is the only way to obtain an instance, and every instance has all five
   * references set.
   */
  private LayoutConfirmationEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressIndicator, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView tvActivate, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailNotReceived) {
    this.rootView = rootView;
    this.pbProgressIndicator = pbProgressIndicator;
    this.subTitle = subTitle;
    this.tvActivate = tvActivate;
    this.tvEmail = tvEmail;
    this.tvEmailNotReceived = tvEmailNotReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout params are not generated, so whoever later adds
    // getRoot() to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_confirmation_email, parent, false);
    // Attaching with a null parent makes addView throw, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmationEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, which skips
    // the constructor below.
    missingId: {
      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      AppCompatTextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_not_received;
      AppCompatTextView tvEmailNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotReceived == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new LayoutConfirmationEmailBinding((ConstraintLayout) rootView, pbProgressIndicator,
          subTitle, tvActivate, tvEmail, tvEmailNotReceived);
    }
    // getResourceName gives the package:type/name form; for example, a missing tv_email yields a
    // message ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
