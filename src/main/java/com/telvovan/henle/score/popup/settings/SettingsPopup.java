/*
 * Creates the score settings popup, handing BasePopup the settings layout and a size dimension.
 * The private constructor leaves get as the way to obtain one.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class SettingsPopup extends BasePopup {

    private SettingsPopup(Context context) {
        super(context, R.layout.layout_popup_score_settings, R.dimen.score_popup_size);
    }

    public static SettingsPopup get(Context context) {
        return new SettingsPopup(context);
    }
}
