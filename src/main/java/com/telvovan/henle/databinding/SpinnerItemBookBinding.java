/*
 * Binds a book spinner item, a BookSpinnerLayout root holding one toolbar-title text view. inflate
 * builds the layout and passes it to bind, which also works on an already inflated view. bind
 * requires tv_toolbar_title to be present and throws with its resource name otherwise.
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
import com.telvovan.henle.score.book.ui.BookSpinnerLayout;

public final class SpinnerItemBookBinding implements ViewBinding {
  @NonNull
  private final BookSpinnerLayout rootView;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private SpinnerItemBookBinding(@NonNull BookSpinnerLayout rootView,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public BookSpinnerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent triggers a manual addView
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // This is the only required view, so any failure message from this bind names
      // tv_toolbar_title.
      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a BookSpinnerLayout; any other root type fails this cast with a
      // ClassCastException.
      return new SpinnerItemBookBinding((BookSpinnerLayout) rootView, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
