/*
 * Binds the description text and the sales-unit list of an OnboardingLayout into its desc and
 * recyclerView fields, treating both as required, and clears them on unbind.
 */
package com.telvovan.henle.store.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class OnboardingLayout_ViewBinding implements Unbinder {
  private OnboardingLayout target;

  @UiThread
  public OnboardingLayout_ViewBinding(OnboardingLayout target) {
    // With a single argument the layout acts as its own source, so its child views are looked up
    // inside the layout itself, as ButterKnife.bind(this) does in onFinishInflate.
    this(target, target);
  }

  @UiThread
  public OnboardingLayout_ViewBinding(OnboardingLayout target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'desc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sales_units, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnboardingLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.recyclerView = null;
  }
}
