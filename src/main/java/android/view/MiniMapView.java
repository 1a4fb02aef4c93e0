/*
 * Draws a horizontal minimap thumb over an image and scrolls a bound horizontal scroll view to
 * match it. bind must run first: it supplies the target view, the thumb-to-bar width ratio and the
 * initial relative position. Each onDraw reads the bar width from the canvas, recomputes the thumb
 * width, places the thumb once if it has no position yet, and pushes the matching scroll offset. A
 * drag that starts on the thumb builds a pending offset dx, which drawing and scrolling add to
 * position. When the gesture ends, dx is folded into position.
 */
package android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;

public class MiniMapView extends AppCompatImageView {

    private Paint paint;
    private Paint paintFillRect;
    private float thumbRatio;
    /**
     * Pixel offset of the current drag from position. It is zero outside a drag, and reset() adds
     * it to position.
     */
    private float dx;
    /**
     * Left edge of the thumb in pixels. -1 means not yet placed; initPosition derives it from
     * initialRelativePosition once barWidth is known.
     */
    private float position = -1;
    private float initialRelativePosition;
    /**
     * A stroke is centred on the rectangle edge, so onDraw insets both rectangles by half the
     * stroke to keep the border inside the thumb.
     */
    private float borderSizeHalf;
    /**
     * Taken from the canvas width on each draw and zero until the first draw, so onMove skips
     * updates until it is set.
     */
    private float barWidth;
    private float thumbWidth;
    private TouchDisabledHorizontalScrollView miniMapControlledView;
    private float fullTargetWidth;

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
        borderSizeHalf = borderSize / 2f;
        paint.setStrokeWidth(borderSize);
        paintFillRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFillRect.setColor(ContextCompat.getColor(context, R.color.colorHenleBlue));
        // Alpha 30 of 255 makes the fill translucent so the image under the thumb stays visible.
        paintFillRect.setAlpha(30);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnTouchListener(new OnTouchListener() {

            // Touch x recorded at ACTION_DOWN. -1 marks a gesture that began outside the thumb,
            // and both move and release ignore such a gesture.
            float x;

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
                        // UP, CANCEL and every other action end the drag here.
                        reset();
                }
                // Redraws after every event so the thumb follows position + dx.
                invalidate();
                return true;
            }

            private void onDown(MotionEvent event) {
                x = event.getX();
                // Run before the hit test, so position is placed even if the view has not been
                // drawn yet.
                initPosition();
                if (x < position || x > position + thumbWidth) {
                    x = -1;
                }
            }

            private void onMove(MotionEvent event) {
                if (x <= 0) {
                    return;
                }
                if (barWidth == 0) {
                    // skip updating since we don't have bar width information yet
                    return;
                }
                // Clamps the thumb to the bar. With barWidth 400, thumbWidth 100 and position 250,
                // a drag of +80 reaches 330, which passes 300, so dx becomes 50 and the right edge
                // stops at 400.
                dx = event.getX() - x;
                if (position + dx <= 0) {
                    dx = -position;
                }
                if (position + dx >= barWidth - thumbWidth) {
                    dx = barWidth - thumbWidth - position;
                }
                updateScrollViewPosition();
            }

            private void reset() {
                if (x <= 0) {
                    return;
                }
                // Commits the drag. Later drags then measure dx from the new left edge.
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
        // Maps the thumb's left edge proportionally onto the target. With position + dx = 100,
        // fullTargetWidth 2000 and barWidth 400, the scroll x is 500.
        int x = ((Float) ((position + dx) * fullTargetWidth / barWidth)).intValue();
        miniMapControlledView.scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barWidth = canvas.getWidth();
        // Recomputed on every draw, so a change in view width resizes the thumb.
        thumbWidth = thumbRatio * barWidth;
        initPosition();
        float leftSidePos = position + dx;
        float rightSidePos = position + dx + thumbWidth;
        canvas.drawRect(leftSidePos + borderSizeHalf, 0 + borderSizeHalf, rightSidePos - borderSizeHalf, getHeight() - borderSizeHalf, paintFillRect);
        canvas.drawRect(leftSidePos + borderSizeHalf, 0 + borderSizeHalf, rightSidePos - borderSizeHalf, getHeight() - borderSizeHalf, paint);
    }

    private void initPosition() {
        // Places the thumb only on the first call. Afterwards the stored position is kept and only
        // the scroll is re-synced.
        if (position < 0) {
            position = centerInitialPosition(initialRelativePosition * barWidth);
        }
        updateScrollViewPosition();

    }

    /**
     * Centres the thumb on initPos, then clamps it to the bar. For barWidth 400, thumbWidth 100
     * and initPos 380, the start is 330, the end 430 overflows, so the start becomes 300.
     */
    private float centerInitialPosition(float initPos) {
        float newStartPosition = initPos - thumbWidth / 2;
        if (newStartPosition < 0) {
            newStartPosition = 0;
        }
        float newEndPosition = newStartPosition + thumbWidth;
        if (newEndPosition > barWidth) {
            newStartPosition = barWidth - thumbWidth;
        }
        return newStartPosition;
    }

    /**
     * Binds minimap slider to ScrollView
     *
     * @param targetScrollView           - view scrolled by the minimap
     * @param scrollViewVisibleWidth     - visible area of the view in pixels
     * @param fullScrollViewWidth        - visible area + scrollable area in pixels
     * @param initialSliderRelativeWidth - initial position from 0(far left) to 1(far right)
     * @param miniMapPadding             - horizontal padding for mini-map bar, split between both sides
     */
    public void bind(TouchDisabledHorizontalScrollView targetScrollView, float scrollViewVisibleWidth,
            float fullScrollViewWidth, float initialSliderRelativeWidth, int miniMapPadding) {
        this.miniMapControlledView = targetScrollView;
        fullTargetWidth = fullScrollViewWidth;
        // For example, a visible width of 500 and a full width of 2000 give a thumb a quarter of
        // the bar wide.
        thumbRatio = scrollViewVisibleWidth / fullScrollViewWidth;
        this.initialRelativePosition = initialSliderRelativeWidth;
        // Integer halving: an odd padding loses one pixel in total.
        setPadding(miniMapPadding / 2, 0, miniMapPadding / 2, 0);
    }
}
