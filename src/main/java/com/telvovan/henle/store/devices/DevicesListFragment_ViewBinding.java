/*
 * Binds the three views of the DevicesListFragment layout into its fields, and wires the continue
 * button and the sign-in text to onContinue and onSignIn. unbind undoes all of this. Each view is
 * looked up as required, so a layout missing one of these ids fails at bind time with a message
 * naming the field or method.
 */
package com.telvovan.henle.store.devices;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class DevicesListFragment_ViewBinding implements Unbinder {
  private DevicesListFragment target;

  private View btnContinueView;

  private View signInView;

  @UiThread
  public DevicesListFragment_ViewBinding(final DevicesListFragment target, View source) {
    this.target = target;

    View view;
    target.devices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'devices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // The debouncing listener ignores a second click that lands in quick succession, so a double
    // tap calls onContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sub_title, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onSignIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devices = null;
    target.btnContinue = null;
    target.subTitle = null;

    // Listeners are removed as well as fields cleared, so the views stop holding references back
    // to the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
