/*
 * Wraps the fragment_help_screen layout: a RelativeLayout root holding a LinearLayoutCompat of
 * help text, a SimpleDraweeView for a demo image, and title and description text views. Both
 * inflate overloads inflate the layout and pass the root to bind. bind requires all four children,
 * checked in the order llHelpText, sdvDemo, tvDescription, tvTitle. If any is missing, it throws
 * with the first missing view's resource name.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public final class FragmentHelpScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llHelpText;

  /**
   * A Fresco image view; loading an image into it is left to the code holding the binding.
   */
  @NonNull
  public final SimpleDraweeView sdvDemo;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentHelpScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llHelpText, @NonNull SimpleDraweeView sdvDemo,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llHelpText = llHelpText;
    this.sdvDemo = sdvDemo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only, and addView attaches afterwards so the layout
    // root is bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_help_text;
      LinearLayoutCompat llHelpText = ViewBindings.findChildViewById(rootView, id);
      if (llHelpText == null) {
        break missingId;
      }

      id = R.id.sdv_demo;
      SimpleDraweeView sdvDemo = ViewBindings.findChildViewById(rootView, id);
      if (sdvDemo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_title also appears in FragmentBuyBinding and FragmentHelpIntroBinding, but each lookup
      // searches only below the given root, so the shared id resolves to this layout's view.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentHelpScreenBinding((RelativeLayout) rootView, llHelpText, sdvDemo,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
