/*
 * Binds one purchasable search result: a buy button, title, composer, info and instrumentation
 * text, and an optional small bundle item, all under a BuyableLayout root. bind resolves the
 * children in order and fails on the first required one that is missing. The bundle item alone may
 * be absent, and then its binding field is null. Callers must null-check llBuyableButton before
 * using it, while the other fields can be read directly.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.search.ui.items.BuyableLayout;

public final class RecyclerItemSearchBuyableBinding implements ViewBinding {
  @NonNull
  private final BuyableLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * Null when the bound layout has no ll_buyable_button view; always check for null before use.
   */
  @Nullable
  public final LayoutBundleItemSmallBinding llBuyableButton;

  @NonNull
  public final AppCompatTextView tvComposer;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvInstrumentation;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  private RecyclerItemSearchBuyableBinding(@NonNull BuyableLayout rootView,
      @NonNull AppCompatButton btnBuy, @Nullable LayoutBundleItemSmallBinding llBuyableButton,
      @NonNull AppCompatTextView tvComposer, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvInstrumentation, @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.llBuyableButton = llBuyableButton;
    this.tvComposer = tvComposer;
    this.tvInfo = tvInfo;
    this.tvInstrumentation = tvInstrumentation;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public BuyableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchBuyableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchBuyableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. When attachToParent is true the
    // parent must be non-null, because it is attached manually.
    View root = inflater.inflate(R.layout.recycler_item_search_buyable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchBuyableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ll_buyable_button;
      // There is no break here, because a missing bundle view is allowed. The next step overwrites
      // id, so an error message can never name ll_buyable_button.
      View llBuyableButton = ViewBindings.findChildViewById(rootView, id);
      LayoutBundleItemSmallBinding binding_llBuyableButton;
      if (llBuyableButton != null) {
        binding_llBuyableButton = LayoutBundleItemSmallBinding.bind(llBuyableButton);
      } else {
        binding_llBuyableButton = null;
      }

      // Worked case: a layout with btn_buy and tv_composer but without ll_buyable_button and
      // tv_info gets past the bundle step with a null binding. It then stops at tv_info and throws
      // an exception naming tv_info.
      id = R.id.tv_composer;
      AppCompatTextView tvComposer = ViewBindings.findChildViewById(rootView, id);
      if (tvComposer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_instrumentation;
      AppCompatTextView tvInstrumentation = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentation == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The bundle binding may be null here while every other argument is non-null. The root must
      // be a BuyableLayout, or the cast throws ClassCastException.
      return new RecyclerItemSearchBuyableBinding((BuyableLayout) rootView, btnBuy,
          binding_llBuyableButton, tvComposer, tvInfo, tvInstrumentation, tvScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
