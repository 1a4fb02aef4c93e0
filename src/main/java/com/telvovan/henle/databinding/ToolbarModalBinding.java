/*
 * Binds the toolbar_modal layout into a HenleToolbar root and its tv_toolbar_title text view, both
 * held as non-null fields. bind does the lookup and the cast. The inflate overloads only create
 * the view tree and, if asked, attach it first.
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

public final class ToolbarModalBinding implements ViewBinding {
  @NonNull
  private final HenleToolbar rootView;

  /**
   * Alias of rootView, set from the same cast in bind, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final HenleToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarModalBinding(@NonNull HenleToolbar rootView, @NonNull HenleToolbar toolbar,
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
  public static ToolbarModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, after inflation has already
    // happened.
    View root = inflater.inflate(R.layout.toolbar_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      HenleToolbar toolbar = (HenleToolbar) rootView;

      id = R.id.tv_toolbar_title;
      // findChildViewById searches the root's children, so the title must sit below the toolbar. A
      // null result jumps to the exception with this id.
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarModalBinding((HenleToolbar) rootView, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
