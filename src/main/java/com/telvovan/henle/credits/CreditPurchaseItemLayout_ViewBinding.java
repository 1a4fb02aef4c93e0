/*
 * Binds the purchase quantity, credits label and price text views and the CardView background onto
 * the target's fields when constructed, and sets them to null on unbind. The target is held only
 * between those two calls.
 */
package com.telvovan.henle.credits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CreditPurchaseItemLayout_ViewBinding implements Unbinder {
  private CreditPurchaseItemLayout target;

  /**
   * This form uses the target itself as the view root, so the target's own tree must already
   * contain all four ids.
   */
  @UiThread
  public CreditPurchaseItemLayout_ViewBinding(CreditPurchaseItemLayout target) {
    this(target, target);
  }

  @UiThread
  public CreditPurchaseItemLayout_ViewBinding(CreditPurchaseItemLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.purchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchase_quantity, "field 'purchaseQuantity'", TextView.class);
    target.creditsLabel = Utils.findRequiredViewAsType(source, R.id.tv_credits_label, "field 'creditsLabel'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.ll_purchase_background, "field 'background'", CardView.class);
  }

  @Override
  public void unbind() {
    CreditPurchaseItemLayout target = this.target;
    // A second unbind throws rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseQuantity = null;
    target.creditsLabel = null;
    target.price = null;
    target.background = null;
  }
}
