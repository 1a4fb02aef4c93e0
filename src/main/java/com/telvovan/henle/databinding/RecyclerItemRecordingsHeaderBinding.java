/*
 * Binds the recordings-screen header, which holds score title, composer and info text plus a
 * nested small bundle item, all under a RecordingsActivityHeaderLayout root. inflate and bind both
 * end in bind, which resolves each child by id. bind also wraps the ll_buyable_button view in a
 * LayoutBundleItemSmallBinding, so callers reach its children through llBuyableButton. All four
 * lookups are required, and the first one that is absent aborts construction with an exception
 * naming its id.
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
import com.telvovan.henle.score.recording.ui.RecordingsActivityHeaderLayout;

public final class RecyclerItemRecordingsHeaderBinding implements ViewBinding {
  @NonNull
  private final RecordingsActivityHeaderLayout rootView;

  /**
   * Unlike the plain view fields, this is a second binding object. It is created once in bind over
   * a view that sits inside this header's tree.
   */
  @NonNull
  public final LayoutBundleItemSmallBinding llBuyableButton;

  @NonNull
  public final AppCompatTextView tvComposer;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  private RecyclerItemRecordingsHeaderBinding(@NonNull RecordingsActivityHeaderLayout rootView,
      @NonNull LayoutBundleItemSmallBinding llBuyableButton,
      @NonNull AppCompatTextView tvComposer, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.llBuyableButton = llBuyableButton;
    this.tvComposer = tvComposer;
    this.tvInfo = tvInfo;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public RecordingsActivityHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false to the inflater and attaches by hand only when asked. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_recordings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.ll_buyable_button;
      // The view is looked up as a plain View because only its presence is checked here; typed
      // access to its contents comes through the nested binding.
      View llBuyableButton = ViewBindings.findChildViewById(rootView, id);
      if (llBuyableButton == null) {
        break missingId;
      }
      // The nested binding is built before tv_composer is checked. It is therefore created even
      // when a later lookup fails and the whole bind throws.
      LayoutBundleItemSmallBinding binding_llBuyableButton = LayoutBundleItemSmallBinding.bind(llBuyableButton);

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

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RecordingsActivityHeaderLayout; any other root
      // type raises a ClassCastException.
      return new RecyclerItemRecordingsHeaderBinding((RecordingsActivityHeaderLayout) rootView,
          binding_llBuyableButton, tvComposer, tvInfo, tvScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
