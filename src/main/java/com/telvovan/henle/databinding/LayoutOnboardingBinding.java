/*
 * Binds layout_onboarding, whose root is an IntroLayout, to a Fresco SimpleDraweeView and two text
 * views. inflate builds the tree unattached, adds it to parent if asked, and passes the root to
 * bind. bind resolves each child by id and stops at the first one that is missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.nav.intro.IntroLayout;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final IntroLayout rootView;

  /**
   * Its type is Fresco's SimpleDraweeView, so code that loads the background image goes through
   * that library's API.
   */
  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutOnboardingBinding(@NonNull IntroLayout rootView,
      @NonNull SimpleDraweeView ivBackground, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public IntroLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the IntroLayout itself. Attaching here
    // would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_background;
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The IntroLayout cast runs only after all three lookups pass; another root type throws
      // ClassCastException.
      return new LayoutOnboardingBinding((IntroLayout) rootView, ivBackground, tvSubTitle, tvTitle);
    }
    // For example, when tv_sub_title is missing, ivBackground has already been found but is
    // dropped, and the message ends in id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
