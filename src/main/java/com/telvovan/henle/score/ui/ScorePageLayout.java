/*
 * One pager page of the score. For its position it rebuilds its children from ScoreSettings: the
 * header on page 0, then one StaveLayout per stave of that page. It also turns raw touches into
 * single, long and two-finger gestures. Each gesture is first offered to the stave children. A
 * two-finger touch, or a single or long click that no stave consumes, falls back to tap zones by
 * thirds of the width, which the injected presenter handles. The page is also each stave's
 * listener: a long click opens the annotation flow, and hit areas and anchor points go to the
 * presenter. The presenter must be injected before settings are read.
 */
package com.telvovan.henle.score.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.annimon.stream.Optional;
import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.AnnotationConfig;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.score.HitArea;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.dagger.ScoreModule;

import java.util.List;

import javax.inject.Inject;

public class ScorePageLayout extends LinearLayoutCompat implements BaseStaveLayout.StaveListener {

    /**
     * Platform long-press timeout in milliseconds; a touch held strictly longer than this counts
     * as a long click.
     */
    private static final int LONG_CLICK_TIME = ViewConfiguration.getLongPressTimeout();
    /**
     * The three gesture kinds that manageEvent dispatches on.
     */
    private static final String DOUBLE_CLICK = "double_click";
    private static final String SINGLE_CLICK = "single_click";
    private static final String LONG_CLICK = "long_click";

    @Inject ScorePresenter presenter;

    private int viewPagerPosition;
    private long timeAtActionDown = 0;
    private long touchSlop;
    /**
     * Copy of the ACTION_DOWN event, used as the reference point for the slop checks; null means
     * no gesture is pending.
     */
    private MotionEvent downPoint;
    private List<StaveVO> staveVOList;

    public ScorePageLayout(Context context) {
        this(context, null);
        init();
    }

    public ScorePageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public ScorePageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                      LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        // Slop in pixels, already scaled for screen density, so the drift allowed for a tap stays
        // the same physical size.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Fills the presenter; setPosition, refresh and every tap fallback depend on it.
        ScoreModule.inject(this);
    }

    /**
     * Stores the position for later refreshes and tags the view with getName. It builds the page
     * only if settings are already present; otherwise the page stays empty until refresh is
     * called.
     */
    public void setPosition(int position) {
        this.viewPagerPosition = position;
        setTag(getName(position));

        getScoreSettings().ifPresent(scoreSettings -> setScorePage(scoreSettings, viewPagerPosition));
    }

    /**
     * Position 3 gives "ScorePageLayout:3".
     */
    public static String getName(int position) {
        return "ScorePageLayout:" + position;
    }

    /**
     * Always returns true, so this view keeps receiving the rest of every gesture it saw start.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            // A second finger dispatches the two-finger gesture at once. manageEvent clears
            // downPoint, so the later ACTION_UP fails the slop check and no single click follows.
            case MotionEvent.ACTION_POINTER_DOWN:
                manageEvent(event, DOUBLE_CLICK);
                break;
            case MotionEvent.ACTION_DOWN:
                // A copy is kept because the framework reuses MotionEvent instances after
                // dispatch.
                downPoint = MotionEvent.obtain(event);
                timeAtActionDown = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // A long click can fire while the finger is still down. Because manageEvent clears
                // downPoint, the matching ACTION_UP no longer passes the slop check and the long
                // click is not sent twice.
                if ((isWithinTouchSlope(event)) && (isLongClick())) {
                    manageEvent(event, LONG_CLICK);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release that stays within slop of the down point is classed by hold time. With
                // a 400 ms timeout, a down at 1000 ms and an up at 1200 ms gives a single click,
                // and an up at 1500 ms a long click. Movement beyond the slop produces nothing.
                if (isWithinTouchSlope(event)) {
                    if (isLongClick()) {
                        manageEvent(event, LONG_CLICK);
                    } else {
                        manageEvent(event, SINGLE_CLICK);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch still counts as a long click if it was held long enough
                // without moving.
                if ((isWithinTouchSlope(event)) && (isLongClick())) {
                    manageEvent(event, LONG_CLICK);
                }
                break;
            default:
                break;

        }
        return true;
    }

    private boolean isLongClick() {
        return System.currentTimeMillis() - timeAtActionDown > LONG_CLICK_TIME;
    }

    private boolean isWithinTouchSlope(MotionEvent event) {
        // Both axes must stay strictly under the slop. With no pending down point the result is
        // false, which blocks duplicate dispatch.
        return downPoint != null && Math.abs(downPoint.getY() - event.getY()) < touchSlop && Math.abs(downPoint.getX() - event.getX()) < touchSlop;
    }

    /**
     * The parameter holds any gesture kind, not only double clicks. Resetting the gesture state
     * first makes later events of the same touch miss the slop check.
     */
    private void manageEvent(MotionEvent event, String doubleClick) {
        downPoint = null;
        timeAtActionDown = 0;

        boolean managed = false;
        // Two-finger touches reach every stave and mark the event managed. Single and long clicks
        // stop at the first stave that reports it consumed them; if none does, the tap zones below
        // decide.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseStaveLayout) {
                BaseStaveLayout stave = (BaseStaveLayout) child;
                if (doubleClick.equalsIgnoreCase(DOUBLE_CLICK)) {
                    stave.onTwoFingersTouch(event);
                    managed = true;
                } else if (doubleClick.equals(SINGLE_CLICK)) {
                    if (((BaseStaveLayout) child).onTouch(event)) {
                        return;
                    }
                } else if (((BaseStaveLayout) child).onLongClick(event)) {
                    return;
                }
            }
        }

        // Fallback by horizontal thirds. With a width of 900, x ≤ 300 is a left tap, x ≥ 600 a
        // right tap, and anything between a center tap with the stave under the finger.
        if (event != null && !managed) {
            float x = event.getX();
            float leftBorder = getWidth() / 3.0f;
            float rightBorder = 2.0f * leftBorder;
            if (x <= leftBorder) {
                onLeftSideTap();
            } else if (x >= rightBorder) {
                onRightSideTap();
            } else {
                presenter.onCenterFragmentTap(getStaveTarget(event));
            }
        }
    }

    /**
     * Returns the first stave child containing the event, or null when the touch lands on the
     * header or between staves.
     */
    @Nullable
    private StaveVO getStaveTarget(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseStaveLayout) {
                BaseStaveLayout staveBundleLayout = (BaseStaveLayout) child;
                if (staveBundleLayout.isEventInsideView(event)) {
                    return staveBundleLayout.getStave();
                }
            }
        }
        return null;
    }

    /**
     * Clears all children, so each call rebuilds the page. On page 0 with a null stave list, only
     * the header remains.
     */
    public void setScorePage(ScoreSettings scoreSettings, int viewPagerPosition) {
        removeAllViews();

        if (viewPagerPosition == 0) {
            setScoreHeader(scoreSettings);
        }

        staveVOList = scoreSettings.getStaveListForPage(viewPagerPosition);
        if (staveVOList == null) {
            return;
        }

        // Only the first stave of the page is flagged; StaveLayout uses the flag to choose its top
        // margin.
        boolean first = true;
        for (StaveVO stave : staveVOList) {
            StaveLayout staveContainer = new StaveLayout(getContext());
            staveContainer.setStave(stave, first);
            staveContainer.setStaveListener(this);
            first = false;
            addView(staveContainer);
        }
    }

    private void setScoreHeader(ScoreSettings scoreSettings) {
        ScoreHeaderLayout scoreHeader = new ScoreHeaderLayout(getContext());
        addView(scoreHeader);
        scoreHeader.setScoreSettings(scoreSettings);
    }

    public void refresh() {
        onRequestRefresh();
    }

    @Override
    public void onLongClick(View view, StaveVO staveVO, float currentX, float currentY) {
        if (staveVOList != null) {
            int index = staveVOList.indexOf(staveVO);
            StaveVO previousStaveVO = index > 0 ? staveVOList.get(index - 1) : null;
            StaveVO nextStaveVO = index >= 0 && staveVOList.size() > (index + 1) ? staveVOList.get(index + 1) : null;
            onStaveZoom(view, staveVO, previousStaveVO, nextStaveVO, currentX, currentY, staveVOList);
        }
    }

    @Override public void onHitAreaSelected(StaveVO staveVO, HitArea hitArea) {
        onHitAreaSelected(staveVO.getContentBlock(hitArea));
    }

    @Override public void goToAnchorPoint(StaveVO staveVO) {
        onAnchorPointSelected(staveVO);
    }

    private void onRightSideTap() {
        presenter.onRightSideFragmentTap();
    }

    private void onLeftSideTap() {
        presenter.onLeftSideFragmentTap();
    }

    private void onStaveZoom(View view, StaveVO staveVO, StaveVO previousStave, StaveVO nextStave, float currentX,
                             float currentY, List<StaveVO> staveVOList) {
        // Nothing happens without score settings. The scale-up animation starts from the touch
        // point inside the long-clicked view.
        getScoreSettings().ifPresent(scoreSettings -> {
            AnnotationLayer selectedAnnotationLayer = scoreSettings.getSelectedAnnotationLayer();

            ActivityOptions activityOptions = ActivityOptions.makeScaleUpAnimation(view, (int) currentX, (int) currentY, 0, 0);

            int numberOfAllScoreStaves = staveVOList.size();
            int headerSize = scoreSettings.getHeaderSize();
            int staveSequence = staveVOList.indexOf(staveVO);
            int scorePage = getCurrentPage(staveVO);

            AnnotationConfig config = new AnnotationConfig(view.getWidth(),
                                                           view.getHeight(),
                                                           staveVO,
                                                           currentX,
                                                           currentY,
                                                           previousStave,
                                                           nextStave,
                                                           -1L,
                                                           scoreSettings.isPrintedLayoutOnly(),
                                                           numberOfAllScoreStaves,
                                                           headerSize,
                                                           staveSequence,
                                                           scorePage);

            // With no layer selected, the presenter asks for a new layer before starting the
            // screen. With a layer selected, its id goes into the config and the screen opens only
            // on tablets; on phones nothing happens.
            if (selectedAnnotationLayer == null) {
                presenter.showNewAnnotationLayerDialogAndStartActivity(activityOptions,
                                                                       config);
            } else {
                // Layer already selected
                config.setLayerId(selectedAnnotationLayer.getId());
                // open the annotation screen only on tablets
                if (HenleApplication.isTablet()) {
                    // The cast requires this view's context to be an Activity.
                    AnnotationActivity.start((Activity) getContext(), config, activityOptions);
                }
            }
        });

    }

    private void onHitAreaSelected(ContentBlock contentBlock) {
        presenter.onHitAreaSelected(contentBlock);
    }

    private void onAnchorPointSelected(StaveVO staveVO) {
        presenter.moveToCorrespondingAnchorPoint(staveVO);
    }

    /**
     * Rebuilds the page at the stored position with the current settings.
     */
    private void onRequestRefresh() {
        getScoreSettings().ifPresent(scoreSettings -> setScorePage(scoreSettings, viewPagerPosition));
    }

    /**
     * Calls get without checking. It is only reached from inside ifPresent in onStaveZoom, where
     * settings are present.
     */
    private int getCurrentPage(StaveVO staveVO) {
        ScoreSettings scoreSettings = getScoreSettings().get();
        return scoreSettings.getScorePage(staveVO.getMovementNumber(), staveVO.getStartBarNumber());
    }

    private Optional<ScoreSettings> getScoreSettings() {
        return presenter.getScoreSettings();
    }
}
