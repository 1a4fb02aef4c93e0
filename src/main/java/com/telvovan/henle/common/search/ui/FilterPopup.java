/*
 * Wraps a focusable PopupWindow that is inflated from the filter layout and sized to wrap its
 * content, with card elevation and a popup background applied. show opens the popup below an
 * anchor view, and calling it while the popup is open closes it instead, so one instance acts as a
 * toggle.
 */
package com.telvovan.henle.common.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;

public final class FilterPopup {

  private PopupWindow popupWindow;

  private FilterPopup(Context context) {
    View popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_filter, null);
    popupWindow = new PopupWindow(
        popupView,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        true);
    popupWindow.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.elevation_card));
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup));
  }

  /**
   * Each call builds a new popup, so the show toggle only works when the caller keeps and reuses
   * one instance.
   */
  public static FilterPopup get(Context context) {
    return new FilterPopup(context);
  }

  /**
   * Toggles the popup: a second call on the same instance goes through dismiss and closes it.
   * Either way the same instance is returned.
   */
  FilterPopup show(View anchor) {
    if (popupWindow.isShowing()) {
      return dismiss();
    } else {
      popupWindow.showAsDropDown(anchor);
      return this;
    }
  }

  public boolean isShowing() {
    if (popupWindow == null) {
      return false;
    } else {
      return popupWindow.isShowing();
    }
  }

  public FilterPopup dismiss() {
    popupWindow.dismiss();
    return this;
  }
}
