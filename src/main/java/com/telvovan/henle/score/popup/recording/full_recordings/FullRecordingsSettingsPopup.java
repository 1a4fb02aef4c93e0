/*
 * A BasePopup whose content is the full-recordings settings layout and whose size comes from
 * score_popup_size; get returns a new popup on every call.
 */
package com.telvovan.henle.score.popup.recording.full_recordings;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public class FullRecordingsSettingsPopup extends BasePopup {
  public FullRecordingsSettingsPopup(Context context) {
    super(context, R.layout.layout_popup_full_recordings_settings, R.dimen.score_popup_size);
  }

  public static FullRecordingsSettingsPopup get(Context context) {
    return new FullRecordingsSettingsPopup(context);
  }
}
