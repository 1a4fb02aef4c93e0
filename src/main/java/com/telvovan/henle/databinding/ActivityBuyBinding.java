/*
 * Binds the activity_buy layout, whose root view is itself the fragment container. No child lookup
 * happens, so bind only checks for null and casts. The fBuy field and the root are the same
 * object.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fBuy;

  private ActivityBuyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fBuy) {
    this.rootView = rootView;
    this.fBuy = fBuy;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // An explicit null check, because no child lookup would otherwise catch a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container field, so a root that is not a FragmentContainerView
    // throws ClassCastException here.
    FragmentContainerView fBuy = (FragmentContainerView) rootView;

    return new ActivityBuyBinding((FragmentContainerView) rootView, fBuy);
  }
}
