/*
 * Binds the OnboardingLayout with id ol_onboarding into the fragment's onboardingLayout field and
 * clears it on unbind. Binding fails at once if that view is missing or of another type.
 */
package com.telvovan.henle.store.onboarding;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  @UiThread
  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    target.onboardingLayout = Utils.findRequiredViewAsType(source, R.id.ol_onboarding, "field 'onboardingLayout'", OnboardingLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingLayout = null;
  }
}
