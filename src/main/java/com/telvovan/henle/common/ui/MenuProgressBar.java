/*
 * Progress bar that always measures to a fixed 48 by 24 dp, ignoring the size its parent offers.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.widget.ProgressBar;

import com.mypopsy.widget.internal.ViewUtils;

public class MenuProgressBar extends ProgressBar {

    public MenuProgressBar(Context context) {
        super(context);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are never read.
        setMeasuredDimension(ViewUtils.dpToPx(48), ViewUtils.dpToPx(24));
    }
}
