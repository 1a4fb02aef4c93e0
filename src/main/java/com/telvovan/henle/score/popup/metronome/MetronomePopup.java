/*
 * Shows the metronome layout as a popup, built only through get and placed at the bottom start.
 * Its horizontal anchor value is the popup's own width, not a value derived from the anchor.
 */
package com.telvovan.henle.score.popup.metronome;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class MetronomePopup extends BasePopup {

  private MetronomePopup(Context context) {
    super(context, R.layout.layout_popup_score_metronome);
  }

  public static MetronomePopup get(Context context) {
    return new MetronomePopup(context);
  }

  @Override protected int getWidthAnchor(View anchor, PopupWindow popupWindow) {
    return popupWindow.getWidth();
  }

  @Override protected int getGravity() {
    return Gravity.START | Gravity.BOTTOM;
  }
}
