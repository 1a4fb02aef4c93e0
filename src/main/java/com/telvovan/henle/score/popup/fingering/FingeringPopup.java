/*
 * Fingering popup using its layout at the shared score popup size; get returns a new instance on
 * every call.
 */
package com.telvovan.henle.score.popup.fingering;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class FingeringPopup extends BasePopup {

    private FingeringPopup(Context context) {
        super(context, R.layout.layout_popup_score_fingering, R.dimen.score_popup_size);
    }

    public static FingeringPopup get(Context context) {
        return new FingeringPopup(context);
    }

}
