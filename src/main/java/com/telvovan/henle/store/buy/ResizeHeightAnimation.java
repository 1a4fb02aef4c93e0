package com.telvovan.henle.store.buy;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Animates the ViewPager2 height by rewriting its layout height on every frame.
 */
public class ResizeHeightAnimation extends Animation {
    private final int startHeight;
    private final int targetHeight;
    private final View view;

    public ResizeHeightAnimation(ViewPager2 viewPager2, int from, int to, int multiplier) {
        viewPager2.requestLayout();
        // Heights are read from the last measure pass, since requestLayout only schedules a new
        // one. For example, a from-child of 300, a to-child of 200 and a multiplier of 2 animate
        // from 300 to 400, reaching 350 halfway.
        this.startHeight = viewPager2.getChildAt(from).getMeasuredHeight();
        this.targetHeight = viewPager2.getChildAt(to).getMeasuredHeight() * multiplier;
        this.view = viewPager2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
