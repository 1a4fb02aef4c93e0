/*
 * Wraps the onboarding layout, giving typed access to a sales-units list and a description text
 * view inside a ConstraintLayout root. Both inflate overloads route through bind. bind checks the
 * two children in order and either builds the holder or throws, naming the first absent ID.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ViewOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSalesUnits;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ViewOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSalesUnits, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.rvSalesUnits = rvSalesUnits;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names rv_sales_units.
      id = R.id.rv_sales_units;
      RecyclerView rvSalesUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesUnits == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root element fails with
      // ClassCastException.
      return new ViewOnboardingBinding((ConstraintLayout) rootView, rvSalesUnits, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
