package com.telvovan.henle.library;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvovan.henle.library.bundle.LibraryBundleFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;
import com.telvovan.henle.nav.NavActivity;

/**
 * Page 0 is the flat work-variant list. Pages 1 and 2 are bundle lists, and the page index is
 * passed on as their sort order.
 */
public class LibraryPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_RECENT = 0;
    public static final int PAGE_COMPOSER = 1;
    public static final int PAGE_INSTRUMENTATION = 2;

    public LibraryPagerAdapter(NavActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return LibraryWorkVariantFragment.newInstance();
        } else {
            return LibraryBundleFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the PAGE_ constants and the tab labels in LibraryMainFragment.
        return 3;
    }
}
