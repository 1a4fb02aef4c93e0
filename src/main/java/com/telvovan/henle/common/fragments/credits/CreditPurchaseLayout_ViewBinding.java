/*
 * Binds CreditPurchaseLayout's four child views by id into its fields and clears them again on
 * unbind.
 */
package com.telvovan.henle.common.fragments.credits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CreditPurchaseLayout_ViewBinding implements Unbinder {
  private CreditPurchaseLayout target;

  @UiThread
  public CreditPurchaseLayout_ViewBinding(CreditPurchaseLayout target) {
    this(target, target);
  }

  @UiThread
  public CreditPurchaseLayout_ViewBinding(CreditPurchaseLayout target, View source) {
    this.target = target;

    target.purchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchase_quantity, "field 'purchaseQuantity'", TextView.class);
    target.creditsLabel = Utils.findRequiredViewAsType(source, R.id.tv_credits_label, "field 'creditsLabel'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.ll_purchase_background, "field 'background'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    CreditPurchaseLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseQuantity = null;
    target.creditsLabel = null;
    target.price = null;
    target.background = null;
  }
}
