/*
 * Wraps a score layout whose root is a ScorePageLayout and exposes nothing but that root, with the
 * usual inflate and bind entry points.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;
import com.telvovan.henle.score.ui.ScorePageLayout;

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  private final ScorePageLayout rootView;

  private FragmentScoreBinding(@NonNull ScorePageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScorePageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // With no child views to look up, binding can fail in only two ways: this explicit null test,
    // or the cast below, which throws ClassCastException if the root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentScoreBinding((ScorePageLayout) rootView);
  }
}
