/*
 * Binds the bar and movement jump popup, whose root is a BarMovementJumpPopupLayout holding two
 * CustomNumberPicker children. Both inflate overloads inflate the navigate layout and delegate to
 * bind, which resolves the bar picker and then the movement picker by id; the private constructor
 * runs only when both exist, so callers can use either field without null checks.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.jump.BarMovementJumpPopupLayout;
import com.telvovan.henle.score.ui.CustomNumberPicker;

public final class LayoutPopupScoreNavigateBinding implements ViewBinding {
  @NonNull
  private final BarMovementJumpPopupLayout rootView;

  @NonNull
  public final CustomNumberPicker npNavBar;

  @NonNull
  public final CustomNumberPicker npNavMovement;

  private LayoutPopupScoreNavigateBinding(@NonNull BarMovementJumpPopupLayout rootView,
      @NonNull CustomNumberPicker npNavBar, @NonNull CustomNumberPicker npNavMovement) {
    this.rootView = rootView;
    this.npNavBar = npNavBar;
    this.npNavMovement = npNavMovement;
  }

  @Override
  @NonNull
  public BarMovementJumpPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the popup root itself; attaching
    // is a separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_score_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreNavigateBinding bind(@NonNull View rootView) {
    // Each lookup first records its id; if the bar picker is missing, the movement picker is never
    // searched and the exception names the bar picker's id.
    int id;
    missingId: {
      id = R.id.np_nav_bar;
      CustomNumberPicker npNavBar = ViewBindings.findChildViewById(rootView, id);
      if (npNavBar == null) {
        break missingId;
      }

      id = R.id.np_nav_movement;
      CustomNumberPicker npNavMovement = ViewBindings.findChildViewById(rootView, id);
      if (npNavMovement == null) {
        break missingId;
      }

      // The root cast happens last, after both children were found, and throws ClassCastException
      // if the layout root is another type.
      return new LayoutPopupScoreNavigateBinding((BarMovementJumpPopupLayout) rootView, npNavBar,
          npNavMovement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
