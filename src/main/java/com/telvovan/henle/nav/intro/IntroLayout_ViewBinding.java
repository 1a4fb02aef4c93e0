/*
 * Fills an IntroLayout's title, subtitle and background image fields by looking them up beneath a
 * root view, and nulls them again on unbind().
 */
package com.telvovan.henle.nav.intro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public class IntroLayout_ViewBinding implements Unbinder {
  private IntroLayout target;

  public IntroLayout_ViewBinding(IntroLayout target) {
    // The layout is itself the root, so its own children are searched; this requires IntroLayout
    // to be a View.
    this(target, target);
  }

  public IntroLayout_ViewBinding(IntroLayout target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subtitle'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    IntroLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() call throw.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.background = null;
  }
}
