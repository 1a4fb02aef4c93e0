/*
 * Binds layout_keyboard, which is inflated directly into a required parent, to its
 * KeyboardRecyclerView and a text view, both looked up from that parent. getRoot returns the
 * parent. bind fails with the resource name of the first id it cannot find.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.keyboard.KeyboardRecyclerView;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final KeyboardRecyclerView rvKeyboard;

  @NonNull
  public final AppCompatTextView tvKeyboard;

  private LayoutKeyboardBinding(@NonNull View rootView, @NonNull KeyboardRecyclerView rvKeyboard,
      @NonNull AppCompatTextView tvKeyboard) {
    this.rootView = rootView;
    this.rvKeyboard = rvKeyboard;
    this.tvKeyboard = tvKeyboard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because the layout is added into parent and the binding is read from
    // it, so nothing can be done without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the content to parent at once; bind below then finds the new children from
    // parent.
    inflater.inflate(R.layout.layout_keyboard, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_keyboard;
      KeyboardRecyclerView rvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_keyboard;
      AppCompatTextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. rvKeyboard is checked first, so it is the one
      // reported when both are missing.
      return new LayoutKeyboardBinding(rootView, rvKeyboard, tvKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
