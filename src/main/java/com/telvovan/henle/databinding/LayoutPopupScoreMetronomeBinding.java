/*
 * Wraps the metronome popup layout, whose root is a ScrollView and which exposes no child views,
 * so bind only checks and casts the root.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;

public final class LayoutPopupScoreMetronomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LayoutPopupScoreMetronomeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_popup_score_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreMetronomeBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so it is checked here; the cast below then
    // throws ClassCastException for any root that is not a ScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPopupScoreMetronomeBinding((ScrollView) rootView);
  }
}
