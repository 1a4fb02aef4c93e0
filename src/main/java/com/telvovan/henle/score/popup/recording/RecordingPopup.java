/*
 * Popup that shows the recordings layout with bottom-start gravity, and whose width comes from the
 * popup itself rather than from the anchor view.
 */
package com.telvovan.henle.score.popup.recording;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public class RecordingPopup extends BasePopup {

  public RecordingPopup(Context context) {
    super(context, R.layout.layout_popup_score_audio);
  }

  public static RecordingPopup get(Context context) {
    return new RecordingPopup(context);
  }

  @Override protected int getWidthAnchor(View anchor, PopupWindow popup) {
    return popup.getWidth();
  }

  @Override protected int getGravity() {
    return Gravity.START | Gravity.BOTTOM;
  }
}
