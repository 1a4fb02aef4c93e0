/*
 * Draws a draggable thumb over a miniature image and scrolls a TouchDisabledHorizontalScrollView
 * to match. bind supplies the scrolled view, the width ratio and a starting point. Each draw
 * recomputes the bar and thumb widths from the canvas, places the thumb on first use and re-syncs
 * the scroll. A drag that starts on the thumb moves it within the bar and is committed when the
 * gesture ends.
 */
package com.telvovan.henle.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;

public class MiniMapView extends AppCompatImageView {

    private TouchDisabledHorizontalScrollView miniMapControlledView;
    private Paint paint;
    private Paint paintFillRect;
    /**
     * Left edge of the thumb in this view's pixels. A value of -1 means the thumb is not yet
     * placed, and initPosition then centers it on the starting point.
     */
    private float position = -1;
    private float thumbWidth;
    /**
     * Offset of the drag in progress; it is added to position while drawing and scrolling, and
     * folded into position when the gesture ends.
     */
    private float dx;
    private float barWidth;
    private float initialRelativePosition;
    private float borderSizeHalf;
    private float fullTargetWidth;
    private float thumbRatio;

    public MiniMapView(Context context) {
        super(context);
        init(context);
    }

    public MiniMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorHenleBlue));
        paint.setStyle(Paint.Style.STROKE);
        float borderSize = context.getResources().getDimensionPixelOffset(R.dimen.annotation_mini_map_selection_border);
        borderSizeHalf = borderSize / 2;
        paint.setStrokeWidth(borderSize);
        paintFillRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFillRect.setColor(ContextCompat.getColor(context, R.color.colorHenleBlue));
        paintFillRect.setAlpha(30);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOnTouchListener(new OnTouchListener() {

            // X of the current touch-down, or -1 when the touch began outside the thumb. Any value
            // at or below 0 makes moves and resets do nothing.
            public float x;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onDown(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onMove(event);
                        break;
                    default:
                        reset();
                }
                invalidate();
                return true;
            }

            private void onMove(MotionEvent event) {
                if (x <= 0) {
                    return;
                }
                float distance = event.getX() - x;
                // barWidth stays 0 until the first draw, so drags before then are ignored.
                if (barWidth != 0f) {
                    dx = distance;
                    // dx is clamped so the thumb stays between 0 and barWidth - thumbWidth; with
                    // bar 200, thumb 60 and position 120, a 50px drag is cut to 20.
                    if (position + dx <= 0f) {
                        dx = -position;
                    }
                    if (position + dx >= barWidth - thumbWidth) {
                        dx = barWidth - thumbWidth - position;
                    }
                    updateScrollViewPosition();
                }
            }

            private void onDown(MotionEvent event) {
                x = event.getX();
                initPosition();
                // A touch-down outside the thumb disables dragging for the rest of that gesture.
                if (x < position || x > position + thumbWidth) {
                    x = -1;
                }
            }

            private void reset() {
                if (x <= 0) {
                    return;
                }
                position += dx;
                if (position < 0) {
                    position = 0;
                }
                dx = 0;
                x = -1;
            }
        });
    }

    private void updateScrollViewPosition() {
        if (miniMapControlledView == null) {
            return;
        }
        // Maps thumb pixels to target pixels: with bar 200 and target 1000, a thumb at 40 scrolls
        // the target to 200.
        miniMapControlledView.scrollTo((int) ((this.position + dx) * fullTargetWidth / barWidth), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barWidth = canvas.getWidth();
        thumbWidth = thumbRatio * barWidth;
        initPosition();
        // this draws the box representing the current area of the scoreview
        final float left = this.position + dx;
        final float right = this.position + dx + thumbWidth;
        // Both rectangles are inset by half the border, so the centered stroke stays inside the
        // thumb's bounds.
        canvas.drawRect(left + borderSizeHalf, 0f + borderSizeHalf, right - borderSizeHalf,
                getHeight() - borderSizeHalf, paintFillRect);
        canvas.drawRect(left + borderSizeHalf, 0f + borderSizeHalf, right - borderSizeHalf,
                getHeight() - borderSizeHalf, paint);
    }

    private void initPosition() {
        if (position < 0f) {
            position = centerInitialPosition(initialRelativePosition * barWidth);
        }
        updateScrollViewPosition();
    }

    private float centerInitialPosition(final float centerPosition) {
        // Centers the thumb on the point, then clamps it into the bar: center 190, thumb 60 and
        // bar 200 give start 160 and end 220, so start becomes 140.
        float startPosition = centerPosition - thumbWidth / 2;
        if (startPosition < 0) {
            startPosition = 0;
        }
        float endPosition = startPosition + thumbWidth;
        if (endPosition > barWidth) {
            startPosition = barWidth - thumbWidth;
        }
        return startPosition;
    }

    public void bind(
            final TouchDisabledHorizontalScrollView miniMapControlledView,
            final float scrollViewVisibleWidth,
            final float fullTargetWidth,
            final float initialRelativePosition,
            int padding
    ) {
        this.miniMapControlledView = miniMapControlledView;
        this.fullTargetWidth = fullTargetWidth;
        // Thumb width as a fraction of the bar; for example, 300 visible out of 1000 gives 0.3.
        // Until bind runs it is 0, and the thumb has no width.
        this.thumbRatio = scrollViewVisibleWidth / fullTargetWidth;
        this.initialRelativePosition = initialRelativePosition;
        setPadding(padding / 2, 0, padding / 2, 0);
    }
}
