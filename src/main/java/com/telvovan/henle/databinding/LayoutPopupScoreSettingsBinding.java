/*
 * Binds the score settings popup, whose root is a SettingsPopupLayout with a tab strip, a tab
 * container, help and print rows, a background toggle with its image, and an included custom
 * section. The inflate overloads create the view and pass it to bind, which finds the seven
 * children in a fixed order. The included section is itself wrapped by LayoutCustomBinding.bind,
 * so clCustom exposes that layout's own typed views. Any missing child ends the search and throws,
 * so a returned binding always has every field set.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.settings.SettingsPopupLayout;
import com.telvovan.henle.score.popup.settings.SettingsTabLayout;

public final class LayoutPopupScoreSettingsBinding implements ViewBinding {
  @NonNull
  private final SettingsPopupLayout rootView;

  /**
   * Holds a nested binding rather than a plain view; bind builds it from the view found under
   * cl_custom.
   */
  @NonNull
  public final LayoutCustomBinding clCustom;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final LinearLayoutCompat rlHelp;

  @NonNull
  public final ToggleButton tbBackgroundToggle;

  @NonNull
  public final AppCompatImageView tivBackgroundToggle;

  @NonNull
  public final SettingsTabLayout tlSettings;

  @NonNull
  public final LinearLayoutCompat tvPrint;

  private LayoutPopupScoreSettingsBinding(@NonNull SettingsPopupLayout rootView,
      @NonNull LayoutCustomBinding clCustom, @NonNull FrameLayout flTabs,
      @NonNull LinearLayoutCompat rlHelp, @NonNull ToggleButton tbBackgroundToggle,
      @NonNull AppCompatImageView tivBackgroundToggle, @NonNull SettingsTabLayout tlSettings,
      @NonNull LinearLayoutCompat tvPrint) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.flTabs = flTabs;
    this.rlHelp = rlHelp;
    this.tbBackgroundToggle = tbBackgroundToggle;
    this.tivBackgroundToggle = tivBackgroundToggle;
    this.tlSettings = tlSettings;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public SettingsPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.layout_popup_score_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_custom;
      View clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups continue; if a later
      // lookup fails it is discarded along with the exception.
      LayoutCustomBinding binding_clCustom = LayoutCustomBinding.bind(clCustom);

      id = R.id.fl_tabs;
      FrameLayout flTabs = ViewBindings.findChildViewById(rootView, id);
      if (flTabs == null) {
        break missingId;
      }

      id = R.id.rl_help;
      LinearLayoutCompat rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.tb_background_toggle;
      ToggleButton tbBackgroundToggle = ViewBindings.findChildViewById(rootView, id);
      if (tbBackgroundToggle == null) {
        break missingId;
      }

      // tb_background_toggle and tiv_background_toggle are two separate children, a ToggleButton
      // and an image view, each required on its own.
      id = R.id.tiv_background_toggle;
      AppCompatImageView tivBackgroundToggle = ViewBindings.findChildViewById(rootView, id);
      if (tivBackgroundToggle == null) {
        break missingId;
      }

      id = R.id.tl_settings;
      SettingsTabLayout tlSettings = ViewBindings.findChildViewById(rootView, id);
      if (tlSettings == null) {
        break missingId;
      }

      id = R.id.tv_print;
      LinearLayoutCompat tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      return new LayoutPopupScoreSettingsBinding((SettingsPopupLayout) rootView, binding_clCustom,
          flTabs, rlHelp, tbBackgroundToggle, tivBackgroundToggle, tlSettings, tvPrint);
    }
    // id holds whichever of the seven ids was looked up last; for example, if cl_custom and
    // fl_tabs are found but rl_help is not, the message names rl_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
