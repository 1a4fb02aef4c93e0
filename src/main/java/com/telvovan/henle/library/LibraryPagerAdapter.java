/*
 * Supplies the three library tabs. Position 0 is a work-variant list, and positions 1 and 2 are
 * bundle lists created with their position as sort order, which decides whether they group by
 * composer or by instrumentation.
 */
package com.telvovan.henle.library;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvovan.henle.library.bundle.LibraryBundleFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;

public class LibraryPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_RECENT = 0;
    public static final int PAGE_COMPOSER = 1;
    public static final int PAGE_INSTRUMENTATION = 2;

    public LibraryPagerAdapter(Fragment fragment) {
        // The pages live in the library fragment's child fragment manager and go with it.
        super(fragment);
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
        // Must match the three PAGE_ constants and the offscreen limit of 3 set in
        // LibraryMainFragment.
        return 3;
    }
}
