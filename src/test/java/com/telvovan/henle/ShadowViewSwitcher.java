package com.telvovan.henle;

import android.view.View;
import android.widget.ViewSwitcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric's ViewAnimator shadow keeps the shown child apart from the real field that
 * ViewSwitcher.getNextView reads; this makes getNextView agree with it, as on a device.
 */
@Implements(ViewSwitcher.class)
public class ShadowViewSwitcher extends ShadowViewAnimator {
    @RealObject ViewSwitcher real;

    @Implementation
    protected View getNextView() {
        return real.getChildAt(getDisplayedChild() == 0 ? 1 : 0);
    }
}
