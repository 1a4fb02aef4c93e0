/*
 * Binds the toolbar_score layout: a HenleToolbar root, exposed again as toolbar, with a
 * FrameLayout called dummy and a title text view beneath it. bind checks dummy first, then casts
 * the root, then looks for the title. That order decides which failure a malformed layout reports.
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
import com.telvovan.henle.common.ui.HenleToolbar;

public final class ToolbarScoreBinding implements ViewBinding {
  @NonNull
  private final HenleToolbar rootView;

  /**
   * Required like every other field: bind fails if the layout lacks R.id.dummy.
   */
  @NonNull
  public final FrameLayout dummy;

  @NonNull
  public final HenleToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarScoreBinding(@NonNull HenleToolbar rootView, @NonNull FrameLayout dummy,
      @NonNull HenleToolbar toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public HenleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both dummy and the title are missing, the message names dummy, because id only advances
      // after this check passes.
      id = R.id.dummy;
      FrameLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a layout with dummy but the wrong root type
      // throws ClassCastException before the title is checked.
      HenleToolbar toolbar = (HenleToolbar) rootView;

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarScoreBinding((HenleToolbar) rootView, dummy, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
