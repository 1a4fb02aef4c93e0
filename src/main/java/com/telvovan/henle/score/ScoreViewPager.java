/*
 * Pages through score pages with a ScorePagerAdapter and exposes paging, refresh and size-ready
 * callbacks to its owner. init must run before refresh, release or the swipe methods, because it
 * creates and attaches the adapter and binds the optional page indicator. Page selections reach
 * the listener set by setOnPageSelectedListener through a page-change listener added after
 * inflation. The view-ready listener receives the pager's width and height once layout has given
 * the pager a size.
 */
package com.telvovan.henle.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.telvovan.henle.common.ui.PageIndicator;
import com.telvovan.henle.score.ui.ScorePageLayout;

public class ScoreViewPager extends ViewPager {

    public interface OnLimitReachedListener{
        void onLimitReached();
    }

    public interface OnViewReadyListener{
        void onViewReady(final int viewWidth, final int viewHeight);
    }

    private Optional<Consumer<Integer>> onPageSelectedListener = Optional.empty();
    private ScorePagerAdapter scorePagerAdapter;

    private Optional<PageIndicator> pageIndicator = Optional.empty();
    private Optional<OnViewReadyListener> onViewReadyListener = Optional.empty();

    public ScoreViewPager(Context context) {
        super(context);
    }

    public ScoreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registered only in onFinishInflate, so a pager built in code rather than inflated never
        // reports page selections.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageSelectedListener.ifPresent(consumer->consumer.accept(position));
            }
        });
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        boolean handled = false;
        // On key down (action 0), Tab (61) moves focus forward, or backward with Shift. The D-pad
        // codes 19 to 22 are reported as handled without scrolling, so arrow keys never turn
        // pages.
        if (event.getAction() == 0) {
            switch (event.getKeyCode()) {
                case 61:
                    if (event.hasNoModifiers()) {
                        handled = this.arrowScroll(2);
                    } else if (event.hasModifiers(1)) {
                        handled = this.arrowScroll(1);
                    }
                    break;
                case 19:
                case 20:
                case 21:
                case 22:
                    return true;
            }
        }

        return handled;
    }

    public void setOnPageSelectedListener(Consumer<Integer> onPageSelectedListener) {
        this.onPageSelectedListener = Optional.ofNullable(onPageSelectedListener);
    }

    public void swipeToRight(OnLimitReachedListener listener) {

        int currentItem = getCurrentItem();
        // With 0 pages the test 0 < -1 fails, so the listener fires. On the last of 4 pages (index
        // 3) the test 3 < 3 also fails and the listener fires instead of the pager moving.
        if (currentItem < getAdapter().getCount() - 1) {
            setCurrentItem(currentItem +1);
        } else if (listener != null) {
            listener.onLimitReached();
        }

    }

    public void swipeToLeft(OnLimitReachedListener listener) {
        int currentItem = getCurrentItem();
        // Index 0 is the left limit, and a null listener means nothing happens there.
        if(currentItem >= 1) {
            setCurrentItem(currentItem - 1);
        } else if (listener != null){
            listener.onLimitReached();
        }
    }

    public void refresh(int numberOfPages) {
        scorePagerAdapter.refreshViewPager(numberOfPages);
        // Reads the count back from the adapter so the indicator matches the new page total.
        pageIndicator.ifPresent(pageIndicator->pageIndicator.setPageIndicator(scorePagerAdapter.getCount(), getCurrentItem()));
    }

    public void init(FragmentManager fragmentManager, PageIndicator indicator, OnViewReadyListener onViewReadyListener) {
        scorePagerAdapter = new ScorePagerAdapter(fragmentManager);

        setAdapter(scorePagerAdapter);
        pageIndicator = Optional.ofNullable(indicator);
        pageIndicator.ifPresent(pageIndicator->pageIndicator.bindTo(this));
        // Passes onInit as true so a pager that is already measured reports its size at once.
        onSizeChange(onViewReadyListener, true);
    }

    public void onSizeChange(OnViewReadyListener onViewReadyListener) {
        onSizeChange(onViewReadyListener, false);
    }

    /**
     * On init with a non-zero size the listener fires immediately. Otherwise, including every
     * later size change, it waits for the next global layout, when the new size is known. The
     * layout listener removes itself first, so each request fires once.
     */
    public void onSizeChange(OnViewReadyListener onViewReadyListener, boolean onInit) {
        this.onViewReadyListener = Optional.ofNullable(onViewReadyListener);
        if (onInit && getWidth() > 0 && getHeight() > 0) {
            onViewReady();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onViewReady();
                }
            });
        }
    }

    private void onViewReady() {
        onViewReadyListener.ifPresent(listener-> listener.onViewReady(getWidth(), getHeight()));
    }

    public void moveToItem(int index, boolean animated) {
        int previousIndex = getCurrentItem();
        setCurrentItem(index, false);

        if (!animated) {
            return;
        }

        // After the jump, all pages are rebuilt only when the target equals or neighbours the
        // previous index. From index 4, targets 3, 4 or 5 trigger notifyDataSetChanged and target
        // 7 does not. The increment changes only the local copy.
        if (previousIndex == index || previousIndex - 1 == index || ++previousIndex == index) {
            getAdapter().notifyDataSetChanged();
        }

    }

    public void release() {
        // Setting the count to 0 removes every page.
        scorePagerAdapter.refreshViewPager(0);
        scorePagerAdapter.notifyDataSetChanged();
    }

    /**
     * Kept as one instance so each retry posts the same runnable.
     */
    private final Runnable refreshActivePageRunnable = this::refreshActivePage;

    public void refreshActivePage() {
        View view = findViewWithTag(ScorePageLayout.getName(getCurrentItem()));

        // page not laid out yet: retry later
        if (!(view instanceof ScorePageLayout)) {
            // Retries every 300 ms, with no limit, until the tagged current page appears as a
            // ScorePageLayout.
            postDelayed(refreshActivePageRunnable, 300);
            return;
        }

        ScorePageLayout scorePageLayout = ((ScorePageLayout) view);

        scorePageLayout.refresh();
    }
}
