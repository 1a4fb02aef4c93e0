/*
 * Draws one circle per page of a bound ViewPager plus a filled circle that marks the current page,
 * and measures itself from the circle count and radius. Styling is read once in the constructor.
 * setViewPager registers the view as the pager's page change listener, and the scroll callbacks
 * update currentPage, pageOffset and snapPage before asking for a redraw. onDraw then derives
 * every position from these fields and the radius, with circle centres three radii apart.
 */
package com.telvovan.henle.store.banner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvovan.henle.R;

/**
 * Row (or column) of circles showing the current page of a ViewPager. With a LoopingPagerAdapter
 * only the real pages get circles and the pager position is taken modulo their count.
 * Styled by the CirclePageIndicator attributes.
 */
public class LoopingCirclePageIndicator extends View implements PageIndicator {

    /**
     * paintPageFill fills each page circle, paintStroke outlines it, and paintFill draws the
     * current-page marker.
     */
    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int orientation;
    private boolean centered;
    /**
     * With snap the marker moves only when a page is selected; without it the marker slides with
     * the scroll offset.
     */
    private boolean snap;

    private ViewPager viewPager;
    /**
     * currentPage and snapPage are circle indices in 0..count-1 after toCirclePosition; pageOffset
     * is the scroll fraction toward the next page.
     */
    private int currentPage;
    private int snapPage;
    private float pageOffset;
    private int scrollState;

    public LoopingCirclePageIndicator(Context context) {
        this(context, null);
    }

    public LoopingCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public LoopingCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor attribute reading is skipped, which leaves radius at 0 and the
        // paints at their defaults.
        if (isInEditMode()) return;

        Resources res = getResources();
        // Each value falls back to a resource default when the attribute is absent; the TypedArray
        // is recycled once all values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
        centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, res.getBoolean(R.bool.default_circle_indicator_centered));
        orientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation, res.getInteger(R.integer.default_circle_indicator_orientation));
        paintPageFill.setStyle(Paint.Style.FILL);
        paintPageFill.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, res.getColor(R.color.default_circle_indicator_page_color)));
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, res.getColor(R.color.default_circle_indicator_stroke_color)));
        paintStroke.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, res.getDimension(R.dimen.default_circle_indicator_stroke_width)));
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, res.getColor(R.color.default_circle_indicator_fill_color)));
        radius = a.getDimension(R.styleable.CirclePageIndicator_radius, res.getDimension(R.dimen.default_circle_indicator_radius));
        snap = a.getBoolean(R.styleable.CirclePageIndicator_snap, res.getBoolean(R.bool.default_circle_indicator_snap));
        Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
        if (background != null) {
            setBackground(background);
        }
        a.recycle();
    }

    /**
     * The number of circles: the adapter's real count when it loops.
     */
    private int getCount() {
        // An unbound pager or a missing adapter gives 0 circles, which makes onDraw return early
        // and toCirclePosition return 0.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter instanceof LoopingPagerAdapter ? ((LoopingPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    /**
     * Maps a pager position to a circle, e.g. position 7 with 3 real pages gives circle 1; the
     * zero check avoids a division by zero.
     */
    private int toCirclePosition(int position) {
        int count = getCount();
        return count == 0 ? 0 : position % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }

        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int longSize = horizontal ? getWidth() : getHeight();
        int longPaddingBefore = horizontal ? getPaddingLeft() : getPaddingTop();
        int longPaddingAfter = horizontal ? getPaddingRight() : getPaddingBottom();
        int shortPaddingBefore = horizontal ? getPaddingTop() : getPaddingLeft();

        // Circle centres sit three radii apart: two radii of circle plus a one-radius gap.
        float threeRadius = radius * 3;
        float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        if (centered) {
            // Centering shifts the start by half the free space minus half the row length; e.g.
            // width 100, no padding, 4 circles of radius 5: 5 + 50 − 30 = 25 for the first centre.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float pageFillRadius = radius;
        // The page fill shrinks by half the stroke width so that the stroke, drawn centred on the
        // full radius, does not overlap it; e.g. radius 5 and stroke 2 give a fill radius of 4.
        if (paintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= paintStroke.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < count; i++) {
            float drawLong = longOffset + (i * threeRadius);
            float dX = horizontal ? drawLong : shortOffset;
            float dY = horizontal ? shortOffset : drawLong;
            if (paintPageFill.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, paintPageFill);
            }
            // The outline is drawn only when there is a stroke width, which shows up as a shrunken
            // fill radius.
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, paintStroke);
            }
        }

        // The last circle of a looping pager does not slide past the end.
        float cx = (snap ? snapPage : currentPage) * threeRadius;
        // Without snap the marker moves by the scroll fraction toward the next circle, e.g. page 1
        // at offset 0.5 sits 1.5 spacings from the first circle.
        if (!snap && currentPage < count - 1) {
            cx += pageOffset * threeRadius;
        }
        float dX = horizontal ? longOffset + cx : shortOffset;
        float dY = horizontal ? shortOffset : longOffset + cx;
        canvas.drawCircle(dX, dY, radius, paintFill);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing; a different pager first loses this listener,
        // so events from the old one stop moving the marker.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // The adapter is required here because getCount and the initial position depend on it.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Both positions start at the pager's current item, so the marker is right before any
        // scroll happens.
        currentPage = toCirclePosition(viewPager.getCurrentItem());
        snapPage = currentPage;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Sets currentPage without touching snapPage, so with snap on the marker waits for
        // onPageSelected.
        currentPage = toCirclePosition(item);
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly while dragging; position is the page on the leading side of the
        // visible pair, and the offset places the marker between two circles.
        currentPage = toCirclePosition(position);
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a non-snap scroll onPageScrolled already tracks the marker, so a selection moves
        // it here only when snapping or when the pager is idle, as for a programmatic jump.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = toCirclePosition(position);
            snapPage = currentPage;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Remembered for the idle check in onPageSelected.
        scrollState = state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec));
        }
    }

    private int measureLong(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // With no pager, the long side takes the offered size as it is.
        if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
            return specSize;
        }
        int count = getCount();
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int padding = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        // Length is count diameters plus count−1 one-radius gaps plus padding, plus 1 before
        // truncation; e.g. 4 circles of radius 5 with no padding give 40 + 15 + 1 = 56.
        int result = (int) (padding + (count * 2 * radius) + (count - 1) * radius + 1);
        return specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;
    }

    private int measureShort(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int padding = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        // The short side fits one diameter plus padding; AT_MOST caps it at the offered size.
        int result = (int) (2 * radius + padding + 1);
        return specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;
    }
}
