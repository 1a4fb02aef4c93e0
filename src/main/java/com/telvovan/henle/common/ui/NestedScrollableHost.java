/*
 * Wraps a single scrollable child inside a ViewPager2 so that drags along the pager's axis go to
 * the child while it can still scroll that way. The nearest ViewPager2 ancestor is found once, on
 * the first pre-draw. After that, each touch passing through onInterceptTouchEvent adjusts whether
 * the parents may intercept, while this view's own interception result stays FrameLayout's.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    private ViewPager2 parentViewPager;

    public NestedScrollableHost(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHost(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NestedScrollableHost(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle,
            final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        // Touch slop in pixels for this device, compared against the scaled move distances.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Walks up the parents to the nearest ViewPager2. parentViewPager stays null when
                // there is none, and touches are then left alone.
                ViewParent v = getParent();
                while (v != null && !(v instanceof ViewPager2)) {
                    v = v.getParent();
                }
                parentViewPager = (ViewPager2) v;
                // The listener removes itself so the search runs only once, and returning false
                // cancels that first drawing pass.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        handleInterceptTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    private boolean canChildScroll(final int orientation, final float delta) {
        // Delta is a finger movement, so its sign is flipped: a finger moving right (positive)
        // asks whether the child can scroll toward its start.
        final int direction = (int) -delta;
        // Only the first child is checked.
        final View child = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(direction);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void handleInterceptTouchEvent(final MotionEvent event) {
        if (parentViewPager == null) return;
        final int orientation = parentViewPager.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Save initial position.
            initialX = event.getX();
            initialY = event.getY();
            // Parents are barred from intercepting at touch-down, so the pager cannot take the
            // gesture before the move has been judged.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final float dx = event.getX() - initialX;
            final float dy = event.getY() - initialY;
            final boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            final float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            final float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // Moves within the slop keep the touch-down setting. For a horizontal pager with slop
            // 8, dx 20 and dy 5 scale to 10 and 5, and 10 passes the slop. The gesture counts as
            // parallel, so the child keeps it if it can scroll toward its start.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}
