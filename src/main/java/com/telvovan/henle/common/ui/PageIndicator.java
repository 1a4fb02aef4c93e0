package com.telvovan.henle.common.ui;

import com.telvovan.henle.score.ScoreViewPager;

/**
 * A page indicator for the score pager: bound to the pager, then told the page count and the
 * current page.
 */
public interface PageIndicator {

    void bindTo(ScoreViewPager pager);

    void setPageIndicator(int count, int current);
}
