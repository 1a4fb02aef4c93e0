/*
 * Supplies one BookFragment per content block to a ViewPager2; the list is replaced as a whole by
 * updateList, which refreshes every page. Until the first update the list is empty and the pager
 * shows zero pages.
 */
package com.telvovan.henle.score.book;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends FragmentStateAdapter {

    private List<ContentBlock> items = new ArrayList<>();

    public BookAdapter(BaseActivity activity) {
        super(activity);
    }

    public CharSequence getPageTitle(int position) {
        // Expects the block to have metadata; BookPresenter.init removes blocks without it before
        // they reach here.
        return items.get(position).getMetadata().getTitle();
    }

    public void updateList(List<ContentBlock> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return BookFragment.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
