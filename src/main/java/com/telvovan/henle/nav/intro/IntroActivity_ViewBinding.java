/*
 * Binds IntroActivity's next button and onboarding ViewPager2 and connects the next button and the
 * login area to onNext() and onLoginClick(). Lookups throw an exception when a required id is
 * missing from the layout, so the layout and the activity's fields must stay in step. unbind()
 * clears the activity's fields, removes both click listeners and then calls the base unbind(); a
 * second call throws.
 */
package com.telvovan.henle.nav.intro;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class IntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroActivity target;

  private View next;

  /**
   * The login area has a click handler but no activity field, so this reference is the only handle
   * used to detach its listener.
   */
  private View login;

  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'onNext'");
    target.next = Utils.castView(view, R.id.btn_next, "field 'next'", Button.class);
    next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_onboarding, "field 'pager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onLoginClick'");
    login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.pager = null;

    next.setOnClickListener(null);
    next = null;
    login.setOnClickListener(null);
    login = null;

    super.unbind();
  }
}
