/*
 * Binds the view_add_to_library layout: a FrameLayout root with a main ConstraintLayout, a
 * secondary FrameLayout, a progress bar, two guidelines, credit and title text views, and a nested
 * bundle-item layout. inflate creates the tree and bind resolves thirteen children in a fixed
 * order, building a nested LayoutBundleItemSmallBinding for the buyable button along the way. The
 * result only holds typed references; it sets no text or visibility. Any missing child stops
 * binding with a NullPointerException naming its resource id.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ViewAddToLibraryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline views are required like the rest, even though a Guideline draws nothing. A layout
   * without guide_buyable or guide_composer fails bind.
   */
  @NonNull
  public final Guideline guideBuyable;

  @NonNull
  public final Guideline guideComposer;

  /**
   * Holds a binding, not a view. bind finds the child with R.id.ll_buyable_button and passes it to
   * LayoutBundleItemSmallBinding.bind, so the field's type is that binding class rather than View.
   */
  @NonNull
  public final LayoutBundleItemSmallBinding llBuyableButton;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final FrameLayout secondaryView;

  @NonNull
  public final AppCompatTextView tvAfterCreditTitle;

  @NonNull
  public final AppCompatTextView tvComposer;

  @NonNull
  public final AppCompatTextView tvCreditAfter;

  @NonNull
  public final AppCompatTextView tvCreditCost;

  @NonNull
  public final AppCompatTextView tvCreditCurrent;

  @NonNull
  public final AppCompatTextView tvCurrentCreditTitle;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  /**
   * Only stores each part, already resolved. All checking happens in bind, the only caller.
   */
  private ViewAddToLibraryBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideBuyable,
      @NonNull Guideline guideComposer, @NonNull LayoutBundleItemSmallBinding llBuyableButton,
      @NonNull ConstraintLayout mainView, @NonNull ProgressBar pbProgressIndicator,
      @NonNull FrameLayout secondaryView, @NonNull AppCompatTextView tvAfterCreditTitle,
      @NonNull AppCompatTextView tvComposer, @NonNull AppCompatTextView tvCreditAfter,
      @NonNull AppCompatTextView tvCreditCost, @NonNull AppCompatTextView tvCreditCurrent,
      @NonNull AppCompatTextView tvCurrentCreditTitle, @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.guideBuyable = guideBuyable;
    this.guideComposer = guideComposer;
    this.llBuyableButton = llBuyableButton;
    this.mainView = mainView;
    this.pbProgressIndicator = pbProgressIndicator;
    this.secondaryView = secondaryView;
    this.tvAfterCreditTitle = tvAfterCreditTitle;
    this.tvComposer = tvComposer;
    this.tvCreditAfter = tvCreditAfter;
    this.tvCreditCost = tvCreditCost;
    this.tvCreditCurrent = tvCreditCurrent;
    this.tvCurrentCreditTitle = tvCurrentCreditTitle;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddToLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddToLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent shape the root's layout params.
    // bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.view_add_to_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddToLibraryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception names the first missing child in this
    // order: guide_buyable, guide_composer, ll_buyable_button, main_view, pb_progress_indicator,
    // secondary_view, then the seven text views.
    missingId: {
      id = R.id.guide_buyable;
      Guideline guideBuyable = ViewBindings.findChildViewById(rootView, id);
      if (guideBuyable == null) {
        break missingId;
      }

      id = R.id.guide_composer;
      Guideline guideComposer = ViewBindings.findChildViewById(rootView, id);
      if (guideComposer == null) {
        break missingId;
      }

      id = R.id.ll_buyable_button;
      // Fetched as a plain View because only its id is checked here; typed access comes from the
      // nested binding built next.
      View llBuyableButton = ViewBindings.findChildViewById(rootView, id);
      if (llBuyableButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws propagates from here, ahead
      // of the checks on main_view and the later children.
      LayoutBundleItemSmallBinding binding_llBuyableButton = LayoutBundleItemSmallBinding.bind(llBuyableButton);

      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.secondary_view;
      FrameLayout secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tv_after_credit_title;
      AppCompatTextView tvAfterCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_composer;
      AppCompatTextView tvComposer = ViewBindings.findChildViewById(rootView, id);
      if (tvComposer == null) {
        break missingId;
      }

      id = R.id.tv_credit_after;
      AppCompatTextView tvCreditAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAfter == null) {
        break missingId;
      }

      id = R.id.tv_credit_cost;
      AppCompatTextView tvCreditCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCost == null) {
        break missingId;
      }

      id = R.id.tv_credit_current;
      AppCompatTextView tvCreditCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_credit_title;
      AppCompatTextView tvCurrentCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after all thirteen lookups succeed. A different
      // root type throws ClassCastException at this point.
      return new ViewAddToLibraryBinding((FrameLayout) rootView, guideBuyable, guideComposer,
          binding_llBuyableButton, mainView, pbProgressIndicator, secondaryView, tvAfterCreditTitle,
          tvComposer, tvCreditAfter, tvCreditCost, tvCreditCurrent, tvCurrentCreditTitle,
          tvScoreTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line is reached only through break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
