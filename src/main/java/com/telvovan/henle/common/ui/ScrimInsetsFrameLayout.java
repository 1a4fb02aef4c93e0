/*
 * Stores the system-window insets from onApplyWindowInsets and paints the foreground drawable as
 * four bands along the view's edges after the children are drawn. Drawing stays switched off until
 * insets have arrived and a drawable exists, so views without insetAppForeground cost nothing
 * extra.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.telvovan.henle.R;

/**
 * A FrameLayout drawn under the system bars that paints the insetAppForeground drawable over the
 * inset areas (status and navigation bar), so content behind them stays readable.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    private Drawable insetForeground;
    private Rect insets;
    private final Rect tempRect = new Rect();

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView, defStyleAttr, 0);
        insetForeground = a.getDrawable(R.styleable.ScrimInsetsView_insetAppForeground);
        a.recycle();
        // Drawing starts disabled because there are no insets to paint yet; onApplyWindowInsets
        // turns it on.
        setWillNotDraw(true);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // A fresh Rect is kept per dispatch, so the latest insets always win after rotation or a
        // change of system bars.
        insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        // Drawing is re-enabled only when the attribute supplied a drawable, since draw() has
        // nothing to paint otherwise.
        setWillNotDraw(insetForeground == null);
        postInvalidateOnAnimation();
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Children are drawn first so that the scrim lies on top of them.
        super.draw(canvas);
        if (insets == null || insetForeground == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int sc = canvas.save();
        // Shifting by the scroll offset keeps the bands fixed to the visible edges while the
        // content scrolls.
        canvas.translate(getScrollX(), getScrollY());
        tempRect.set(0, 0, width, insets.top);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        // The top and bottom bands span the full width. With width 1080, height 1920, top 63 and
        // bottom 126, they cover y 0–63 and y 1794–1920.
        tempRect.set(0, height - insets.bottom, width, height);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        // The side bands run only between the top and bottom bands (y 63–1794 in the example
        // above), so the corners are not painted twice.
        tempRect.set(0, insets.top, insets.left, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);
        // Restores the canvas to its state before the translate, so later drawing is not offset.
        canvas.restoreToCount(sc);
    }
}
