/*
 * Gives a vertical scroll view that ignores user drags and flings, while its children still get
 * touches and scrollTo still moves it.
 */
package com.telvovan.henle.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll view that the user cannot scroll; only code scrolls it (scrollTo).
 */
public class TouchDisabledVerticalScrollView extends ScrollView {

    public TouchDisabledVerticalScrollView(Context context) {
        super(context);
    }

    public TouchDisabledVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisabledVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never intercepting lets child views handle their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false consumes nothing, so touches fall back to the parent and no scrolling
     * starts.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
