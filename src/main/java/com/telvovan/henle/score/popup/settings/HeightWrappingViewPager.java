/*
 * A ViewPager whose height can follow a single page and which ignores touch input. When
 * currentView is set, the pager takes that view's natural height; otherwise it measures like a
 * plain ViewPager.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {

    private View currentView;

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // UNSPECIFIED lets the view report the full height it wants, which then becomes an EXACTLY
        // spec for the pager.
        currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int tempHeight = currentView.getMeasuredHeight();

        if (tempHeight <= 0)
            tempHeight = 0;

        int height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }


    /**
     * Because the pager neither intercepts nor consumes touches, pages can't be changed by
     * dragging, though touches still reach child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
