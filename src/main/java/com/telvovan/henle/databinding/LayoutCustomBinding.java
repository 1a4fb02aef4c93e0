/*
 * Binds layout_custom, whose root is a CustomLayout, to thirteen typed child references plus that
 * root under a second name. inflate builds the tree detached, optionally adds it to parent, and
 * passes the root to bind. bind casts the root first, then resolves each child by id in field
 * order. The first id that matches no view ends binding with a NullPointerException carrying that
 * id's resource name; otherwise the private constructor fills every final field once.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.settings.CustomLayout;

public final class LayoutCustomBinding implements ViewBinding {
  @NonNull
  private final CustomLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both. The root is
   * therefore reachable through this public field as well as through getRoot.
   */
  @NonNull
  public final CustomLayout layoutCustom;

  @NonNull
  public final LinearLayoutCompat llStaveSpacingControl;

  @NonNull
  public final ConstraintLayout rlHideSmallStave;

  @NonNull
  public final ConstraintLayout rlMovementsOnNewPage;

  @NonNull
  public final SwitchMaterial sHideSmallStave;

  @NonNull
  public final SwitchMaterial sMovementNewPage;

  @NonNull
  public final AppCompatSeekBar sbAdjustMargins;

  @NonNull
  public final AppCompatSeekBar sbAdjustSpacing;

  @NonNull
  public final AppCompatImageView tivAdjustMarginsLeft;

  @NonNull
  public final AppCompatImageView tivAdjustMarginsRight;

  @NonNull
  public final AppCompatImageView tivAdjustSpacingLeft;

  @NonNull
  public final AppCompatImageView tivAdjustSpacingRight;

  @NonNull
  public final AppCompatImageView tivHideSmallStave;

  @NonNull
  public final AppCompatImageView tivMovementNewPage;

  /**
   * Every field is final and set only here, and bind calls this only after all lookups succeed, so
   * no instance has a missing reference.
   */
  private LayoutCustomBinding(@NonNull CustomLayout rootView,
      @NonNull CustomLayout layoutCustom,
      @NonNull LinearLayoutCompat llStaveSpacingControl,
      @NonNull ConstraintLayout rlHideSmallStave, @NonNull ConstraintLayout rlMovementsOnNewPage,
      @NonNull SwitchMaterial sHideSmallStave, @NonNull SwitchMaterial sMovementNewPage,
      @NonNull AppCompatSeekBar sbAdjustMargins, @NonNull AppCompatSeekBar sbAdjustSpacing,
      @NonNull AppCompatImageView tivAdjustMarginsLeft,
      @NonNull AppCompatImageView tivAdjustMarginsRight,
      @NonNull AppCompatImageView tivAdjustSpacingLeft,
      @NonNull AppCompatImageView tivAdjustSpacingRight,
      @NonNull AppCompatImageView tivHideSmallStave,
      @NonNull AppCompatImageView tivMovementNewPage) {
    this.rootView = rootView;
    this.layoutCustom = layoutCustom;
    this.llStaveSpacingControl = llStaveSpacingControl;
    this.rlHideSmallStave = rlHideSmallStave;
    this.rlMovementsOnNewPage = rlMovementsOnNewPage;
    this.sHideSmallStave = sHideSmallStave;
    this.sMovementNewPage = sMovementNewPage;
    this.sbAdjustMargins = sbAdjustMargins;
    this.sbAdjustSpacing = sbAdjustSpacing;
    this.tivAdjustMarginsLeft = tivAdjustMarginsLeft;
    this.tivAdjustMarginsRight = tivAdjustMarginsRight;
    this.tivAdjustSpacingLeft = tivAdjustSpacingLeft;
    this.tivAdjustSpacingRight = tivAdjustSpacingRight;
    this.tivHideSmallStave = tivHideSmallStave;
    this.tivMovementNewPage = tivMovementNewPage;
  }

  @Override
  @NonNull
  public CustomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated, so the caller that later
    // places getRoot() must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the CustomLayout itself rather than
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_custom, parent, false);
    // A null parent with attachToParent true throws at addView, so that combination needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first miss. If both s_hide_small_stave and
    // tiv_movement_new_page are absent, id holds the former when the block exits, and the message
    // names only that one.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even when children are also missing.
      CustomLayout layoutCustom = (CustomLayout) rootView;

      // findChildViewById checks each child of rootView and that child's descendants. A match can
      // therefore sit at any depth below the root, but it is never the root itself.
      id = R.id.ll_stave_spacing_control;
      LinearLayoutCompat llStaveSpacingControl = ViewBindings.findChildViewById(rootView, id);
      if (llStaveSpacingControl == null) {
        break missingId;
      }

      id = R.id.rl_hide_small_stave;
      ConstraintLayout rlHideSmallStave = ViewBindings.findChildViewById(rootView, id);
      if (rlHideSmallStave == null) {
        break missingId;
      }

      id = R.id.rl_movements_on_new_page;
      ConstraintLayout rlMovementsOnNewPage = ViewBindings.findChildViewById(rootView, id);
      if (rlMovementsOnNewPage == null) {
        break missingId;
      }

      id = R.id.s_hide_small_stave;
      // The result is assigned to SwitchMaterial, so a view of another type under this id fails
      // with ClassCastException rather than the missing-view error.
      SwitchMaterial sHideSmallStave = ViewBindings.findChildViewById(rootView, id);
      if (sHideSmallStave == null) {
        break missingId;
      }

      id = R.id.s_movement_new_page;
      SwitchMaterial sMovementNewPage = ViewBindings.findChildViewById(rootView, id);
      if (sMovementNewPage == null) {
        break missingId;
      }

      id = R.id.sb_adjust_margins;
      AppCompatSeekBar sbAdjustMargins = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjustMargins == null) {
        break missingId;
      }

      id = R.id.sb_adjust_spacing;
      AppCompatSeekBar sbAdjustSpacing = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjustSpacing == null) {
        break missingId;
      }

      id = R.id.tiv_adjust_margins_left;
      AppCompatImageView tivAdjustMarginsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tivAdjustMarginsLeft == null) {
        break missingId;
      }

      id = R.id.tiv_adjust_margins_right;
      AppCompatImageView tivAdjustMarginsRight = ViewBindings.findChildViewById(rootView, id);
      if (tivAdjustMarginsRight == null) {
        break missingId;
      }

      id = R.id.tiv_adjust_spacing_left;
      AppCompatImageView tivAdjustSpacingLeft = ViewBindings.findChildViewById(rootView, id);
      if (tivAdjustSpacingLeft == null) {
        break missingId;
      }

      id = R.id.tiv_adjust_spacing_right;
      AppCompatImageView tivAdjustSpacingRight = ViewBindings.findChildViewById(rootView, id);
      if (tivAdjustSpacingRight == null) {
        break missingId;
      }

      id = R.id.tiv_hide_small_stave;
      AppCompatImageView tivHideSmallStave = ViewBindings.findChildViewById(rootView, id);
      if (tivHideSmallStave == null) {
        break missingId;
      }

      id = R.id.tiv_movement_new_page;
      AppCompatImageView tivMovementNewPage = ViewBindings.findChildViewById(rootView, id);
      if (tivMovementNewPage == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as layoutCustom, and both are stored
      // as fields.
      return new LayoutCustomBinding((CustomLayout) rootView, layoutCustom, llStaveSpacingControl,
          rlHideSmallStave, rlMovementsOnNewPage, sHideSmallStave, sMovementNewPage,
          sbAdjustMargins, sbAdjustSpacing, tivAdjustMarginsLeft, tivAdjustMarginsRight,
          tivAdjustSpacingLeft, tivAdjustSpacingRight, tivHideSmallStave, tivMovementNewPage);
    }
    // id holds the value left by the lookup that broke out. getResourceName turns it into
    // package:type/name for the message, such as one ending in id/sb_adjust_spacing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
