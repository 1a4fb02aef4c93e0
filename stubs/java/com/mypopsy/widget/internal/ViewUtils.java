package com.mypopsy.widget.internal;

import android.content.res.Resources;

/*
 * STAND-IN (stubs/): part of the small replacement for the
 * com.mypopsy FloatingSearchView widget, which is not available here. Only the members the app calls.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
