/*
 * Binds the views of R.layout.layout_part, whose root is a PartLayout, to typed fields so callers
 * reach its two buttons, the preview image and its card, the text container and five text views
 * without their own id lookups. Both inflate overloads end in bind, which looks up every child id
 * in a fixed order and builds the object only once all ten are found; otherwise it throws, naming
 * the first absent id. The binding holds references only, so it shares the view tree with whatever
 * the root is added to.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.store.buy.PartLayout;

/**
 * Holds one final reference per required view, and the constructor is private, so instances come
 * only from bind, which has already checked that none is null.
 */
public final class LayoutPartBinding implements ViewBinding {
  @NonNull
  private final PartLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatButton btnDiscount;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final CardView ivPreviewHolder;

  @NonNull
  public final AppCompatTextView tvFingerings;

  @NonNull
  public final AppCompatTextView tvFingeringsCombo;

  @NonNull
  public final LinearLayoutCompat tvHolder;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSubTitleCombo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutPartBinding(@NonNull PartLayout rootView, @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatButton btnDiscount, @NonNull SimpleDraweeView ivPreview,
      @NonNull CardView ivPreviewHolder, @NonNull AppCompatTextView tvFingerings,
      @NonNull AppCompatTextView tvFingeringsCombo, @NonNull LinearLayoutCompat tvHolder,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvSubTitleCombo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDiscount = btnDiscount;
    this.ivPreview = ivPreview;
    this.ivPreviewHolder = ivPreviewHolder;
    this.tvFingerings = tvFingerings;
    this.tvFingeringsCombo = tvFingeringsCombo;
    this.tvHolder = tvHolder;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleCombo = tvSubTitleCombo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PartLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so the call returns the layout's own root rather than
    // the parent; a given parent only supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_part, parent, false);
    // Passing true requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block id still names
    // the view that was missing; for example, if btn_buy is found but btn_discount is not, the
    // exception reports btn_discount and the later ids are never searched.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead.
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_discount;
      AppCompatButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_holder;
      CardView ivPreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewHolder == null) {
        break missingId;
      }

      id = R.id.tv_fingerings;
      AppCompatTextView tvFingerings = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerings == null) {
        break missingId;
      }

      id = R.id.tv_fingerings_combo;
      AppCompatTextView tvFingeringsCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvFingeringsCombo == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      LinearLayoutCompat tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_combo;
      AppCompatTextView tvSubTitleCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCombo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found, so a root that is not a PartLayout
      // fails with ClassCastException rather than with the missing-id error.
      return new LayoutPartBinding((PartLayout) rootView, btnBuy, btnDiscount, ivPreview,
          ivPreviewHolder, tvFingerings, tvFingeringsCombo, tvHolder, tvSubTitle, tvSubTitleCombo,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
