/*
 * Binds the toolbar_book layout: a BookToolbar root, also exposed as the toolbar field, plus the
 * s_book Spinner found below it. The two inflate overloads differ only in whether a parent is
 * given and whether the new root is added to it before bind runs.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.book.ui.BookToolbar;

public final class ToolbarBookBinding implements ViewBinding {
  @NonNull
  private final BookToolbar rootView;

  @NonNull
  public final Spinner sBook;

  @NonNull
  public final BookToolbar toolbar;

  private ToolbarBookBinding(@NonNull BookToolbar rootView, @NonNull Spinner sBook,
      @NonNull BookToolbar toolbar) {
    this.rootView = rootView;
    this.sBook = sBook;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public BookToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s_book;
      Spinner sBook = ViewBindings.findChildViewById(rootView, id);
      if (sBook == null) {
        break missingId;
      }

      // Cast after the Spinner lookup, so a missing s_book is reported before any wrong root type.
      BookToolbar toolbar = (BookToolbar) rootView;

      return new ToolbarBookBinding((BookToolbar) rootView, sBook, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
