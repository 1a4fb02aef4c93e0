/*
 * Finds the credit title text and the credits RecyclerView under a root view, stores them in the
 * target's fields, and clears them again on unbind.
 */
package com.telvovan.henle.credits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CreditPurchaseView_ViewBinding implements Unbinder {
  private CreditPurchaseView target;

  @UiThread
  public CreditPurchaseView_ViewBinding(CreditPurchaseView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CreditPurchaseView_ViewBinding(CreditPurchaseView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'title'", TextView.class);
    target.credits = Utils.findRequiredViewAsType(source, R.id.rv_credits, "field 'credits'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditPurchaseView target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.credits = null;
  }
}
