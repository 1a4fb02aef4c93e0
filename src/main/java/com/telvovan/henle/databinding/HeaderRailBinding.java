/*
 * Holds a typed reference to the search floating action button in the header rail layout, whose
 * root is a ConstraintLayout. The inflate methods create the tree and bind it, and bind can also
 * wrap a tree that already exists. Binding fails with the search button's resource name if that
 * button is absent.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvovan.henle.R;

public final class HeaderRailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton search;

  private HeaderRailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. The parent gives
    // only layout parameters until addView below, which throws NullPointerException if it is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.header_rail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the single lookup, so a break carries the search button's ID to the error
    // message.
    missingId: {
      id = R.id.search;
      FloatingActionButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new HeaderRailBinding((ConstraintLayout) rootView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
