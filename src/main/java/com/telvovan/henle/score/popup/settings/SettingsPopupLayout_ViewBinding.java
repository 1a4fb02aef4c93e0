/*
 * Connects a SettingsPopupLayout to its background toggle, settings tab layout, print view, nested
 * CustomLayout, tabs container and help view. A toggle change goes to updateBackgroundColor, and
 * clicks on print and help go to onPrint and onHelpClick. DebouncingOnClickListener ignores a
 * click that arrives before the main thread has run its posted re-enable. unbind nulls the
 * target's fields, removes the three listeners through views the binding kept, and throws if
 * called twice.
 */
package com.telvovan.henle.score.popup.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class SettingsPopupLayout_ViewBinding implements Unbinder {
  private SettingsPopupLayout target;

  private View backgroundToggleView;

  /**
   * Same view as target.printLayout, kept so its click listener can still be removed after that
   * field is nulled.
   */
  private View printView;

  private View helpView;

  @UiThread
  public SettingsPopupLayout_ViewBinding(SettingsPopupLayout target) {
    this(target, target);
  }

  @UiThread
  public SettingsPopupLayout_ViewBinding(final SettingsPopupLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_background_toggle, "field 'backgroundToggle' and method 'updateBackgroundColor'");
    target.backgroundToggle = Utils.castView(view, R.id.tb_background_toggle, "field 'backgroundToggle'", ToggleButton.class);
    backgroundToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.updateBackgroundColor(isChecked);
      }
    });
    target.settingsTabs = Utils.findRequiredViewAsType(source, R.id.tl_settings, "field 'settingsTabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'printLayout' and method 'onPrint'");
    target.printLayout = view;
    printView = view;
    // Debounced, so a fast double tap reaches onPrint only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrint();
      }
    });
    // Stores the nested CustomLayout but binds none of its children here.
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'customLayout'", CustomLayout.class);
    target.tabs = Utils.findRequiredView(source, R.id.fl_tabs, "field 'tabs'");
    // The help view has no field on the target, so helpView is its only reference and is used by
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundToggle = null;
    target.settingsTabs = null;
    target.printLayout = null;
    target.customLayout = null;
    target.tabs = null;

    ((CompoundButton) backgroundToggleView).setOnCheckedChangeListener(null);
    backgroundToggleView = null;
    printView.setOnClickListener(null);
    printView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
