/*
 * Wraps the sales unit layout, whose root is a SalesUnitLayout with no child fields, so bind only
 * validates and casts the root view.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;
import com.telvovan.henle.store.buy.SalesUnitLayout;

public final class LayoutSalesUnitBinding implements ViewBinding {
  @NonNull
  private final SalesUnitLayout rootView;

  private LayoutSalesUnitBinding(@NonNull SalesUnitLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SalesUnitLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout's own view; adding it to parent
    // is a separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sales_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesUnitBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSalesUnitBinding((SalesUnitLayout) rootView);
  }
}
