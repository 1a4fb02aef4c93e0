/*
 * Connects the recycler_item_credit_purchase layout to typed view references. The two inflate
 * methods build the view tree and hand its root to bind. bind looks up four required child views
 * and throws as soon as one is missing, so an instance exists only when every field points at a
 * real view. The root is stored as a CreditPurchaseItemLayout, so the layout's top element has to
 * be that class or bind fails on the cast.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.credits.CreditPurchaseItemLayout;

public final class RecyclerItemCreditPurchaseBinding implements ViewBinding {
  @NonNull
  private final CreditPurchaseItemLayout rootView;

  @NonNull
  public final CardView llPurchaseBackground;

  @NonNull
  public final AppCompatTextView tvCreditsLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPurchaseQuantity;

  private RecyclerItemCreditPurchaseBinding(@NonNull CreditPurchaseItemLayout rootView,
      @NonNull CardView llPurchaseBackground, @NonNull AppCompatTextView tvCreditsLabel,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPurchaseQuantity) {
    this.rootView = rootView;
    this.llPurchaseBackground = llPurchaseBackground;
    this.tvCreditsLabel = tvCreditsLabel;
    this.tvPrice = tvPrice;
    this.tvPurchaseQuantity = tvPurchaseQuantity;
  }

  @Override
  @NonNull
  public CreditPurchaseItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens in the check below. This
    // way a non-null parent only lends layout params. If attachToParent is true, parent must not
    // be null, or addView fails.
    View root = inflater.inflate(R.layout.recycler_item_credit_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCreditPurchaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one, so it always names
      // the lookup that was just attempted.
      id = R.id.ll_purchase_background;
      CardView llPurchaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseBackground == null) {
        break missingId;
      }

      id = R.id.tv_credits_label;
      AppCompatTextView tvCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_quantity;
      AppCompatTextView tvPurchaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseQuantity == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what makes the @NonNull
      // fields hold. The cast throws ClassCastException if the root is any other view type.
      return new RecyclerItemCreditPurchaseBinding((CreditPurchaseItemLayout) rootView,
          llPurchaseBackground, tvCreditsLabel, tvPrice, tvPurchaseQuantity);
    }
    // id still holds the ID whose lookup failed. For example, if tv_price is absent, the checks
    // stop there and the message names tv_price, not tv_purchase_quantity. getResourceName returns
    // the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
