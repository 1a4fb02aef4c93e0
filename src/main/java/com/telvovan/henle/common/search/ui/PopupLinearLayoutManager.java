package com.telvovan.henle.common.search.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists shown in a popup, whose rows are replaced in place: no predictive
 * item animations.
 */
public class PopupLinearLayoutManager extends LinearLayoutManager {

    public PopupLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
