/*
 * Binds the small bundle item layout, whose root is a BuyableCard that doubles as the buyable
 * button and contains title and body text views. inflate loads R.layout.layout_bundle_item_small,
 * attaches it to the parent only when asked, and passes the root to bind. bind first casts the
 * root for llBuyableButton, then looks up tv_body and tv_title by ID. The first one that is absent
 * is reported by resource name in a NullPointerException, so getRoot and llBuyableButton always
 * yield the same card.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;

public final class LayoutBundleItemSmallBinding implements ViewBinding {
  @NonNull
  private final BuyableCard rootView;

  @NonNull
  public final BuyableCard llBuyableButton;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutBundleItemSmallBinding(@NonNull BuyableCard rootView,
      @NonNull BuyableCard llBuyableButton, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBuyableButton = llBuyableButton;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BuyableCard getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBundleItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBundleItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching via addView means bind gets the card
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_bundle_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBundleItemSmallBinding bind(@NonNull View rootView) {
    // The root view itself is the buyable button.
    BuyableCard llBuyableButton = (BuyableCard) rootView;

    // Because the cast precedes the lookups, a non-BuyableCard root throws ClassCastException
    // before any missing-view check runs.
    int id;
    missingId: {
      // Lookups run body first, then title, so if both are missing only tv_body appears in the
      // message.
      id = R.id.tv_body;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same card object is passed as both root and llBuyableButton.
      return new LayoutBundleItemSmallBinding((BuyableCard) rootView, llBuyableButton, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
