/*
 * Tracks whether the user has reached the final help page. A listener added in both constructors
 * sets completed when the selected index equals the adapter count minus one, which is 6 with seven
 * pages. Nothing resets the flag, so isCompleted stays true afterwards.
 */
package com.telvovan.henle.score.help;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HelpViewPager extends ViewPager {

    private boolean completed;

    public HelpViewPager(Context context) {
        super(context);
        init();
    }

    public HelpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (getAdapter() != null && position == getAdapter().getCount() - 1) {
                    completed = true;
                }
            }
        });
    }

    public boolean isCompleted() {
        return completed;
    }
}
