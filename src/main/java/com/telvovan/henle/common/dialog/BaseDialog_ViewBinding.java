/*
 * Wires a BaseDialog's title, subtitle, holder and two icon buttons from a source view, and routes
 * button clicks to onDone and onClose. The clickable views are kept in separate fields so unbind
 * can detach their listeners after the dialog's own fields are cleared. Unbind may run only once.
 */
package com.telvovan.henle.common.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  /**
   * Kept apart from the dialog's fields so unbind still reaches the views after target.done and
   * target.cancel are nulled.
   */
  private View doneView;
  private View closeView;

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'subTitle'", TextView.class);
    // Fetched as a plain View so one reference serves both the typed field and the listener;
    // castView throws if it is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'done' and method 'onDone'");
    target.done = Utils.castView(view, R.id.btn_done, "field 'done'", AppCompatImageView.class);
    doneView = view;
    // The debouncing listener ignores further clicks until the current one has finished, so a
    // quick double tap calls onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'cancel' and method 'onClose'");
    target.cancel = Utils.castView(view, R.id.btn_close, "field 'cancel'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    target.holder = Utils.findRequiredViewAsType(source, R.id.layout_holder, "field 'holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.done = null;
    target.cancel = null;
    target.holder = null;

    // The anonymous listeners hold the dialog, so clearing them stops the views from keeping it
    // alive.
    doneView.setOnClickListener(null);
    doneView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
