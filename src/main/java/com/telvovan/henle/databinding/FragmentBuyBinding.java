/*
 * Wraps the fragment_buy layout: a toolbar, a header, title, composer, editor and body texts, a
 * purchase card, a progress bar, a tab strip with a ViewPager2, and two carousel rows bound
 * through LayoutCarouselRowBinding. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the views in a fixed order and builds the binding only when every one is
 * found. Unlike the other bindings here, the root is kept as a plain View, so bind does not
 * require a particular root class.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A nested binding rather than a view: it is built from the cr_collection row, so its fields
   * reach the views inside that row.
   */
  @NonNull
  public final LayoutCarouselRowBinding crCollection;

  @NonNull
  public final LayoutCarouselRowBinding crRelated;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final BuyableCard llBuyableButton;

  @NonNull
  public final ProgressBar pbBuyFragment;

  @NonNull
  public final TabLayout tlSalesUnit;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvComposer;

  @NonNull
  public final AppCompatTextView tvEdited;

  @NonNull
  public final AppCompatTextView tvFullTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpSalesUnit;

  private FragmentBuyBinding(@NonNull View rootView,
      @NonNull LayoutCarouselRowBinding crCollection,
      @NonNull LayoutCarouselRowBinding crRelated, @NonNull ConstraintLayout header,
      @NonNull BuyableCard llBuyableButton, @NonNull ProgressBar pbBuyFragment,
      @NonNull TabLayout tlSalesUnit, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvComposer,
      @NonNull AppCompatTextView tvEdited, @NonNull AppCompatTextView tvFullTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpSalesUnit) {
    this.rootView = rootView;
    this.crCollection = crCollection;
    this.crRelated = crRelated;
    this.header = header;
    this.llBuyableButton = llBuyableButton;
    this.pbBuyFragment = pbBuyFragment;
    this.tlSalesUnit = tlSalesUnit;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvComposer = tvComposer;
    this.tvEdited = tvEdited;
    this.tvFullTitle = tvFullTitle;
    this.tvTitle = tvTitle;
    this.vpSalesUnit = vpSalesUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching happens through
    // addView so inflate returns the layout root, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it naming the
    // first view not found. Lookups run in field order, starting with the two carousel rows.
    missingId: {
      id = R.id.cr_collection;
      View crCollection = ViewBindings.findChildViewById(rootView, id);
      if (crCollection == null) {
        break missingId;
      }
      // The row is bound as soon as it is found, so any failure inside
      // LayoutCarouselRowBinding.bind surfaces here, before any later id of this layout is
      // checked.
      LayoutCarouselRowBinding binding_crCollection = LayoutCarouselRowBinding.bind(crCollection);

      id = R.id.cr_related;
      View crRelated = ViewBindings.findChildViewById(rootView, id);
      if (crRelated == null) {
        break missingId;
      }
      // As with cr_collection, the related row is bound immediately and only its nested binding,
      // not the raw view, is kept.
      LayoutCarouselRowBinding binding_crRelated = LayoutCarouselRowBinding.bind(crRelated);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_buyable_button;
      BuyableCard llBuyableButton = ViewBindings.findChildViewById(rootView, id);
      if (llBuyableButton == null) {
        break missingId;
      }

      id = R.id.pb_buy_fragment;
      ProgressBar pbBuyFragment = ViewBindings.findChildViewById(rootView, id);
      if (pbBuyFragment == null) {
        break missingId;
      }

      id = R.id.tl_sales_unit;
      TabLayout tlSalesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tlSalesUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_composer;
      AppCompatTextView tvComposer = ViewBindings.findChildViewById(rootView, id);
      if (tvComposer == null) {
        break missingId;
      }

      id = R.id.tv_edited;
      AppCompatTextView tvEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tv_full_title;
      AppCompatTextView tvFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_sales_unit;
      ViewPager2 vpSalesUnit = ViewBindings.findChildViewById(rootView, id);
      if (vpSalesUnit == null) {
        break missingId;
      }

      // The root is passed without a cast, so any view that contains all the listed ids can be
      // bound.
      return new FragmentBuyBinding(rootView, binding_crCollection, binding_crRelated, header,
          llBuyableButton, pbBuyFragment, tlSalesUnit, toolbar, tvBody, tvComposer, tvEdited,
          tvFullTitle, tvTitle, vpSalesUnit);
    }
    // Reached only through a break. getResourceName gives the readable name for id, for example
    // one ending in id/vp_sales_unit when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
