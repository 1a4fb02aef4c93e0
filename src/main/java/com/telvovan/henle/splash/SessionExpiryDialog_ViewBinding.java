/*
 * Adds keyboard action handling for the password field on top of the bindings made by
 * BaseDialog_ViewBinding, and removes it before passing unbind to the base class.
 */
package com.telvovan.henle.splash;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dialog.BaseDialog_ViewBinding;

@SuppressWarnings("PMD")
public class SessionExpiryDialog_ViewBinding extends BaseDialog_ViewBinding {
  private SessionExpiryDialog target;

  private View view7f0900e5;

  public SessionExpiryDialog_ViewBinding(SessionExpiryDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_password, "method 'keyboardAction'");
    view7f0900e5 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.keyboardAction(actionId);
      }
    });
  }

  @Override
  public void unbind() {
    // Own state is cleared first and the base binding is released last, the reverse of the
    // constructor, which binds the base before the password field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) view7f0900e5).setOnEditorActionListener(null);
    view7f0900e5 = null;

    super.unbind();
  }
}
