package com.telvovan.henle.score.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telvovan.henle.api.model.score.HitArea;
import com.telvovan.henle.score.StaveVO;

/**
 * Base of a stave on a score page. The page hands its gestures to each stave: a tap on a comment
 * hit area, a long press (annotation) and a two-finger tap (repeat jump) are reported to the
 * StaveListener when they fall inside the stave's target view. Event positions are compared on
 * screen, with the raw coordinates.
 */
public abstract class BaseStaveLayout extends FrameLayout {

    private StaveListener staveListener;

    public BaseStaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setStaveListener(StaveListener staveListener) {
        this.staveListener = staveListener;
    }

    public abstract StaveVO getStave();

    /**
     * The view whose area counts as the stave, e.g. the stave image.
     */
    protected abstract View getViewTarget();

    protected boolean hasComment() {
        return false;
    }

    /**
     * The hit area under the event, or null.
     */
    protected HitArea getHitArea(MotionEvent event) {
        return null;
    }

    /**
     * A single tap: true when it selected a comment hit area of this stave.
     */
    public boolean onTouch(MotionEvent event) {
        if (hasComment()) {
            HitArea hitArea = getHitArea(event);
            if (hitArea != null) {
                if (staveListener != null) {
                    staveListener.onHitAreaSelected(getStave(), hitArea);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A long press: true when it fell on this stave. The listener gets the press position relative
     * to this layout.
     */
    public boolean onLongClick(MotionEvent event) {
        if (!isEventInsideView(event)) {
            return false;
        }
        if (staveListener != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            staveListener.onLongClick(this, getStave(), event.getRawX() - location[0], event.getRawY() - location[1]);
        }
        return true;
    }

    /**
     * A two-finger tap on a stave with anchor points asks for the repeat jump.
     */
    public void onTwoFingersTouch(MotionEvent event) {
        StaveVO stave = getStave();
        if (staveListener != null && stave != null && stave.getAnchorPoints() != null
                && !stave.getAnchorPoints().isEmpty() && isEventInsideView(event)) {
            staveListener.goToAnchorPoint(stave);
        }
    }

    public boolean isEventInsideView(MotionEvent event) {
        if (event == null) {
            return false;
        }
        View target = getViewTarget();
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + target.getWidth()
                && y >= location[1] && y <= location[1] + target.getHeight();
    }

    public interface StaveListener {
        void onLongClick(View view, StaveVO staveVO, float currentX, float currentY);

        void onHitAreaSelected(StaveVO staveVO, HitArea hitArea);

        void goToAnchorPoint(StaveVO staveVO);
    }
}
