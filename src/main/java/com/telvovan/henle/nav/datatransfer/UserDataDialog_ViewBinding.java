/*
 * Wires the dialog's e-mail field so that keyboard editor actions go to the dialog's
 * keyboardAction(), and detaches that listener on unbind() before the base dialog binding is
 * released.
 */
package com.telvovan.henle.nav.datatransfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dialog.BaseDialog_ViewBinding;

public class UserDataDialog_ViewBinding extends BaseDialog_ViewBinding {
  private UserDataDialog target;

  private View email;

  public UserDataDialog_ViewBinding(UserDataDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_email, "method 'keyboardAction'");
    email = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is forwarded; the returned boolean tells the TextView whether the
        // action was handled, and false lets its default handling proceed.
        return target.keyboardAction(actionId);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) email).setOnEditorActionListener(null);
    email = null;

    super.unbind();
  }
}
