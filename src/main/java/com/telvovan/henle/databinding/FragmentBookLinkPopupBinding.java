/*
 * Wraps the fragment_book_link_popup layout: a FrameLayout root containing a CardView and a
 * BookCondensedWebView. Both inflate overloads end in bind. bind resolves the card and then the
 * web view, and builds the binding only if both exist. If one is missing, it raises
 * NullPointerException naming that view's resource.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.book.ui.BookCondensedWebView;

public final class FragmentBookLinkPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvWrapper;

  @NonNull
  public final BookCondensedWebView wvBookPopup;

  private FragmentBookLinkPopupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvWrapper, @NonNull BookCondensedWebView wvBookPopup) {
    this.rootView = rootView;
    this.cvWrapper = cvWrapper;
    this.wvBookPopup = wvBookPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookLinkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookLinkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and addView attaches afterwards so the layout
    // root is what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_link_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookLinkPopupBinding bind(@NonNull View rootView) {
    int id;
    // The card is looked up before the web view, so when both are absent the message names
    // cv_wrapper.
    missingId: {
      id = R.id.cv_wrapper;
      CardView cvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cvWrapper == null) {
        break missingId;
      }

      id = R.id.wv_book_popup;
      BookCondensedWebView wvBookPopup = ViewBindings.findChildViewById(rootView, id);
      if (wvBookPopup == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentBookLinkPopupBinding((FrameLayout) rootView, cvWrapper, wvBookPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
