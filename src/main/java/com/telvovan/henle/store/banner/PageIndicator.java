/*
 * Page-change listener that can be attached to a pager, jump to an item and refresh.
 */
package com.telvovan.henle.store.banner;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager viewPager);
    void setCurrentItem(int item);
    void notifyDataSetChanged();
}
