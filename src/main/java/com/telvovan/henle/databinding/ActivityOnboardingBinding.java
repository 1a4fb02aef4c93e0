/*
 * Binds the activity_onboarding layout, whose root is a ScrimInsetsFrameLayout holding a next
 * button, a login container and a ViewPager2. inflate creates the views and passes the root to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.ScrimInsetsFrameLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final ViewPager2 vpOnboarding;

  private ActivityOnboardingBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayoutCompat llLogin,
      @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llLogin = llLogin;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards if requested, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_next, ll_login, vp_onboarding. A break leaves id on the child
    // that was not found.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayoutCompat llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.vp_onboarding;
      ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrimInsetsFrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityOnboardingBinding((ScrimInsetsFrameLayout) rootView, btnNext, llLogin,
          vpOnboarding);
    }
    // Resolved only when a child is missing, from the id held at the point of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
