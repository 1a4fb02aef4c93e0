/*
 * Wraps a ViewPager2 in a FrameLayout and controls it from code. The pager is created in
 * onFinishInflate, so every other call relies on the view having been inflated, and init must run
 * before refresh, release or the swipe methods. Size reports go to one stored listener, either at
 * once or after the next layout pass. Stepping methods report either end through a callback, and
 * refreshActivePage keeps retrying until the current page's layout can be found.
 */
package com.telvovan.henle.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.annimon.stream.Optional;
import com.telvovan.henle.score.ui.ScoreBottomToolbar;
import com.telvovan.henle.score.ui.ScorePageLayout;

import java.util.Objects;

public class ScoreViewPager2 extends FrameLayout {

    /**
     * Replaced on every onSizeChange call, so only the most recent listener is ever told about the
     * size.
     */
    private Optional<OnViewReadyListener> onViewReadyListener = Optional.empty();
    private ViewPager2 pager2;
    private ScoreLayoutPagerAdapter2 scorePagerAdapter;
    private ScoreBottomToolbar bottomToolbar;
    /**
     * One shared instance, so every retry posts the same Runnable.
     */
    private final Runnable refreshActivePageRunnable = this::refreshActivePage;

    public ScoreViewPager2(Context context) {
        super(context);
    }

    public ScoreViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pager2 = new ViewPager2(getContext());
        pager2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(pager2);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent kv) {
        // The pager handles the key first. Only if it declines can arrow keys be consumed here.
        return pager2.dispatchKeyEvent(kv) || executeKeyEvent(kv);
    }

    public void addOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        pager2.registerOnPageChangeCallback(listener);
    }

    public void removeOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        pager2.unregisterOnPageChangeCallback(listener);
    }

    /**
     * Only a key-down of one of the four D-pad arrows reports true, which keeps those keys from
     * reaching the parents. Tab and all other keys return false.
     */
    private boolean executeKeyEvent(KeyEvent kv) {
        boolean result = false;

        if (kv.getAction() == KeyEvent.ACTION_DOWN) {
            switch (kv.getKeyCode()) {
                case KeyEvent.KEYCODE_TAB: {
                    if (!kv.hasNoModifiers() && kv.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The adapter comes from init, and requireNonNull throws without it. With 5 pages and the
     * current index at 4, the listener is called instead of moving.
     */
    public void swipeToRight(OnLimitReachedListener onLimitReachedListener) {
        int currentPosition = pager2.getCurrentItem();
        if (currentPosition < Objects.requireNonNull(pager2.getAdapter()).getItemCount() - 1) {
            pager2.setCurrentItem(currentPosition + 1);
        } else if (onLimitReachedListener != null) {
            onLimitReachedListener.onLimitReached();
        }
    }

    /**
     * At index 0 the listener is called instead, if one was given.
     */
    public void swipeToLeft(OnLimitReachedListener onLimitReachedListener) {
        int currentPosition = pager2.getCurrentItem();
        if (currentPosition >= 1) {
            pager2.setCurrentItem(currentPosition - 1);
        } else if (onLimitReachedListener != null) {
            onLimitReachedListener.onLimitReached();
        }
    }

    /**
     * Depends on init having created the adapter.
     */
    public void refresh(int pagesCount) {
        scorePagerAdapter.refreshViewPager(pagesCount);
    }

    public void init(ScoreActivity scoreActivity, ScoreBottomToolbar bottomToolbar, OnViewReadyListener onViewReadyListener) {
        this.scorePagerAdapter = new ScoreLayoutPagerAdapter2();
        this.bottomToolbar = bottomToolbar;
        pager2.setAdapter(scorePagerAdapter);
        bottomToolbar.setViewPager(pager2);
        // Reports the size straight away if the view is already measured, and otherwise after the
        // next layout pass.
        onSizeChange(onViewReadyListener, true);
    }

    public void onSizeChange(OnViewReadyListener onViewReadyListener) {
        onSizeChange(onViewReadyListener, false);
    }

    public void onSizeChange(OnViewReadyListener onViewReadyListener, boolean calledFromInit) {
        this.onViewReadyListener = Optional.ofNullable(onViewReadyListener);
        // Only the call from init may report immediately. Every other call waits for a layout
        // pass, so the size it reports comes from after that pass.
        if (calledFromInit && (getWidth() > 0 && getHeight() > 0)) {
            onViewReady();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so each call produces at most one report.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onViewReady();
                }
            });
        }
    }

    private void onViewReady() {
        // Nothing happens when the stored listener is empty.
        onViewReadyListener.ifPresent(listener -> listener.onViewReady(getWidth(), getHeight()));
    }

    public void moveToItem(int item, boolean immediate) {
        int currentItem = pager2.getCurrentItem();
        // A smoothScroll value of false jumps straight to the item without animation.
        pager2.setCurrentItem(item, false);
        // Rebind pages when the target is the current page or a neighbour of it
        if (immediate &&
                (currentItem == item || currentItem - 1 == item || ++currentItem == item)) {
            // Rebinding calls setPosition again on every page. For example, from index 3, items 2,
            // 3 and 4 trigger it and item 7 does not.
            Objects.requireNonNull(pager2.getAdapter()).notifyDataSetChanged();
        }
    }

    public void release() {
        // The toolbar lets go of the pager first, so emptying it posts no dots refresh.
        bottomToolbar.releaseViewPager();
        // A count of 0 removes every page.
        scorePagerAdapter.refreshViewPager(0);
    }

    public void refreshActivePage() {
        // Pages are found through the tag name that ScorePageLayout builds for the current index.
        View viewWithTag = findViewWithTag(ScorePageLayout.getName(pager2.getCurrentItem()));
        if (viewWithTag instanceof ScorePageLayout) {
            ((ScorePageLayout) viewWithTag).refresh();
        } else {
            // The page is not attached yet, so the method retries after 300 ms and keeps retrying
            // until the view appears.
            postDelayed(refreshActivePageRunnable, 300);
        }
    }

    public ViewPager2 getPager2() {
        return pager2;
    }

    public int getCurrentItem() {
        return pager2.getCurrentItem();
    }

    /**
     * Called when a step would go past the first or last page.
     */
    public interface OnLimitReachedListener {
        void onLimitReached();
    }

    /**
     * Receives the container's width and height once it has been laid out.
     */
    public interface OnViewReadyListener {
        void onViewReady(int width, int height);
    }
}
