/*
 * Binds a carousel item whose RelativeLayout root holds a nested bundle item layout and a subtitle
 * text view. bind finds the nested layout's root by ll_buyable_button and passes it to
 * LayoutBundleItemBinding.bind, so callers reach the nested views through llBuyableButton rather
 * than through fields on this class. inflate creates the item unattached and can add it to parent.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class RecyclerItemCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: it wraps the view found under ll_buyable_button.
   */
  @NonNull
  public final LayoutBundleItemBinding llBuyableButton;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private RecyclerItemCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBundleItemBinding llBuyableButton, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.llBuyableButton = llBuyableButton;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only supplies layout params, and addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_buyable_button;
      // Taken as a plain View because it is only handed to the nested binding, which finds its own
      // typed views inside it.
      View llBuyableButton = ViewBindings.findChildViewById(rootView, id);
      if (llBuyableButton == null) {
        break missingId;
      }
      // The nested bind runs before tv_sub_title is checked, so any exception it throws for its
      // own views surfaces ahead of a missing tv_sub_title.
      LayoutBundleItemBinding binding_llBuyableButton = LayoutBundleItemBinding.bind(llBuyableButton);

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the RelativeLayout cast happens last, so a wrong
      // root type fails here with ClassCastException.
      return new RecyclerItemCarouselBinding((RelativeLayout) rootView, binding_llBuyableButton,
          tvSubTitle);
    }
    // If ll_buyable_button is missing, this message names it and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
