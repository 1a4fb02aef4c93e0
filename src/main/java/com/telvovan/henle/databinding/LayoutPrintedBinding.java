/*
 * Wraps the printed layout, whose root is a PrintedLayout that is also exposed as the public
 * layoutPrinted field; it has no child lookups, so bind only checks and casts the root.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.settings.PrintedLayout;

public final class LayoutPrintedBinding implements ViewBinding {
  @NonNull
  private final PrintedLayout rootView;

  @NonNull
  public final PrintedLayout layoutPrinted;

  private LayoutPrintedBinding(@NonNull PrintedLayout rootView,
      @NonNull PrintedLayout layoutPrinted) {
    this.rootView = rootView;
    this.layoutPrinted = layoutPrinted;
  }

  @Override
  @NonNull
  public PrintedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the non-null parent receives the view
    // afterwards and bind still gets the layout root.
    View root = inflater.inflate(R.layout.layout_printed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same object; a root of another type throws
    // ClassCastException here.
    PrintedLayout layoutPrinted = (PrintedLayout) rootView;

    return new LayoutPrintedBinding((PrintedLayout) rootView, layoutPrinted);
  }
}
