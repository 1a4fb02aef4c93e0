/*
 * Wraps layout_keyboard_item, whose root is a KeyboardItemLayout, and looks up no children. The
 * binding only inflates the layout and exposes that root with its own type.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.keyboard.KeyboardItemLayout;

public final class LayoutKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final KeyboardItemLayout rootView;

  private LayoutKeyboardItemBinding(@NonNull KeyboardItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KeyboardItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned root is the item layout itself, which
    // bind casts.
    View root = inflater.inflate(R.layout.layout_keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check, so a null view fails here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutKeyboardItemBinding((KeyboardItemLayout) rootView);
  }
}
