/*
 * Shows the navigate layout as a popup, built only through get and placed at the bottom end. Its
 * horizontal anchor value is the anchor width minus the popup width, so 300 and 200 give 100.
 */
package com.telvovan.henle.score.popup.jump;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class NavigatePopup extends BasePopup {

  private NavigatePopup(Context context) {
    super(context, R.layout.layout_popup_score_navigate);
  }

  public static NavigatePopup get(Context context) {
    return new NavigatePopup(context);
  }

  @Override protected int getWidthAnchor(View anchor, PopupWindow popupWindow) {
    return anchor.getWidth() - popupWindow.getWidth();
  }

  @Override protected int getGravity() {
    return Gravity.END | Gravity.BOTTOM;
  }
}
