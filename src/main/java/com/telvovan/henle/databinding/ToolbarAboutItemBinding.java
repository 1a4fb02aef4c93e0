/*
 * Wraps the toolbar_about_item layout, whose root must be a FrameLayout, and exposes its single
 * title text view. The inflate overloads inflate the layout and hand it to bind, which is also the
 * entry point for a view inflated elsewhere.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ToolbarAboutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarAboutItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params on the root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.toolbar_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAboutItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the labeled block through break, so id still holds the missing
    // resource, and getResourceName turns it into the exception message.
    missingId: {
      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarAboutItemBinding((FrameLayout) rootView, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
