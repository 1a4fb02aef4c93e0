/*
 * Binds the book item layout, whose root is a BookItemLayout holding one required name text view.
 * inflate loads R.layout.layout_book_item, adds it to the parent only when attachToParent is true,
 * and hands the root to bind. bind finds tv_name_item by ID and returns the binding, or throws a
 * NullPointerException naming the ID if that view is absent.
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
import com.telvovan.henle.score.popup.book.BookItemLayout;

public final class LayoutBookItemBinding implements ViewBinding {
  @NonNull
  private final BookItemLayout rootView;

  @NonNull
  public final AppCompatTextView tvNameItem;

  private LayoutBookItemBinding(@NonNull BookItemLayout rootView,
      @NonNull AppCompatTextView tvNameItem) {
    this.rootView = rootView;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public BookItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView so that bind
    // receives the item root, not the parent.
    View root = inflater.inflate(R.layout.layout_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name_item;
      AppCompatTextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BookItemLayout and throws ClassCastException
      // otherwise.
      return new LayoutBookItemBinding((BookItemLayout) rootView, tvNameItem);
    }
    // Reached only after the break, when id still holds R.id.tv_name_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
