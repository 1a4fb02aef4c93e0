/*
 * Supplies a newly created ScorePageFragment for each pager position, with the page count set from
 * outside through refreshViewPager.
 */
package com.telvovan.henle.score;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ScorePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts at 0, so the pager shows no pages until refreshViewPager is called.
     */
    private int numberOfPages;

    public ScorePagerAdapter(FragmentManager fm) {
        super(fm);
        this.numberOfPages = 0;
    }

    @Override
    public Fragment getItem(int position) {
        return ScorePageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return numberOfPages;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void refreshViewPager(int numberOfPages) {
        this.numberOfPages = numberOfPages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and recreate all live pages.
        return POSITION_NONE;
    }
}
