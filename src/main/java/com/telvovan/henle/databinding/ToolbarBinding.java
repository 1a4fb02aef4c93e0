/*
 * Binds the toolbar layout, whose root is a HenleToolbar, together with its tv_toolbar_title text
 * view. The root is exposed twice, through getRoot and the public toolbar field. inflate creates
 * the views and bind resolves them.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.HenleToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final HenleToolbar rootView;

  /**
   * Same object as rootView; bind assigns both from a single cast.
   */
  @NonNull
  public final HenleToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarBinding(@NonNull HenleToolbar rootView, @NonNull HenleToolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public HenleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the title lookup, so a root that is not a HenleToolbar throws
      // ClassCastException even when the title view exists.
      HenleToolbar toolbar = (HenleToolbar) rootView;

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((HenleToolbar) rootView, toolbar, tvToolbarTitle);
    }
    // Reached only through break, with id equal to R.id.tv_toolbar_title, the only lookup in this
    // method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
