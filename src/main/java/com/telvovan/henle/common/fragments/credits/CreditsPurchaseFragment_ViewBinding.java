/*
 * Binds the purchase dialog's title, list and buy button by id into the fragment's fields, and
 * sets them to null on unbind.
 */
package com.telvovan.henle.common.fragments.credits;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CreditsPurchaseFragment_ViewBinding implements Unbinder {
  private CreditsPurchaseFragment target;

  @UiThread
  public CreditsPurchaseFragment_ViewBinding(CreditsPurchaseFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.credits = Utils.findRequiredViewAsType(source, R.id.rv_credits, "field 'credits'", RecyclerView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsPurchaseFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.credits = null;
    target.buy = null;
  }
}
