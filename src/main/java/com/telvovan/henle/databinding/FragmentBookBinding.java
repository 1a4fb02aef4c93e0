/*
 * Wraps the fragment_book layout, whose root view is itself the BookWebView, so getRoot and the
 * wvBook field return the same object and bind performs no child lookup.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;
import com.telvovan.henle.score.book.ui.BookWebView;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final BookWebView rootView;

  @NonNull
  public final BookWebView wvBook;

  private FragmentBookBinding(@NonNull BookWebView rootView, @NonNull BookWebView wvBook) {
    this.rootView = rootView;
    this.wvBook = wvBook;
  }

  @Override
  @NonNull
  public BookWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the returned view is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is rejected here explicitly, and
    // the cast below throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BookWebView wvBook = (BookWebView) rootView;

    return new FragmentBookBinding((BookWebView) rootView, wvBook);
  }
}
