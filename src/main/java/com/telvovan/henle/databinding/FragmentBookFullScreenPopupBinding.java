/*
 * Wraps the fragment_book_full_screen_popup layout: a LinearLayoutCompat root holding one
 * ImageView. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * image view, or throws NullPointerException carrying that view's resource name if it is absent.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class FragmentBookFullScreenPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBookFullScreen;

  private FragmentBookFullScreenPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBookFullScreen) {
    this.rootView = rootView;
    this.ivBookFullScreen = ivBookFullScreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookFullScreenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookFullScreenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by addView below so the layout
    // root is what gets bound, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_full_screen_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookFullScreenPopupBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is needed. If it is missing, the block is left with id still holding its
    // resource id, which the message below turns into a readable name.
    missingId: {
      id = R.id.iv_book_full_screen;
      ImageView ivBookFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBookFullScreen == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentBookFullScreenPopupBinding((LinearLayoutCompat) rootView,
          ivBookFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
