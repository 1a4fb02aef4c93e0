/*
 * Binds the activity_help layout, a FrameLayout root holding a looping circle page indicator and a
 * help view pager. inflate creates the views and hands the root to bind. bind finds both children
 * by ID, indicator first, and throws a NullPointerException naming whichever it finds missing
 * first.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.help.HelpViewPager;
import com.telvovan.henle.store.banner.LoopingCirclePageIndicator;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoopingCirclePageIndicator ciHelp;

  @NonNull
  public final HelpViewPager vpHelp;

  private ActivityHelpBinding(@NonNull FrameLayout rootView,
      @NonNull LoopingCirclePageIndicator ciHelp, @NonNull HelpViewPager vpHelp) {
    this.rootView = rootView;
    this.ciHelp = ciHelp;
    this.vpHelp = vpHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards if requested. A null parent
    // with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The indicator is looked up before the pager. If both are absent, only ci_help is reported.
    missingId: {
      id = R.id.ci_help;
      LoopingCirclePageIndicator ciHelp = ViewBindings.findChildViewById(rootView, id);
      if (ciHelp == null) {
        break missingId;
      }

      id = R.id.vp_help;
      HelpViewPager vpHelp = ViewBindings.findChildViewById(rootView, id);
      if (vpHelp == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise ClassCastException.
      return new ActivityHelpBinding((FrameLayout) rootView, ciHelp, vpHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
