/*
 * Popup holding the annotation-layer layout at wrap-content width, with the default top-start
 * drop-down placement. Each call to get builds a new popup and window.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class AnnotationLayersPopup extends BasePopup {

    private AnnotationLayersPopup(Context context) {
        super(context, R.layout.layout_popup_score_annotation_layers);
    }

    public static AnnotationLayersPopup get(Context context) {
        return new AnnotationLayersPopup(context);
    }
}
