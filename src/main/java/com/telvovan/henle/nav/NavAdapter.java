/*
 * Supplies ViewPager2 with a fixed set of three page fragments, creating a new instance each time
 * a position is requested.
 */
package com.telvovan.henle.nav;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvovan.henle.library.LibraryMainFragment;
import com.telvovan.henle.playlist.PlaylistFragment;
import com.telvovan.henle.store.StoreFragment;

public class NavAdapter extends FragmentStateAdapter {

    public NavAdapter(NavActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int pos) {
        // Position 1 gives the library page and 2 the playlists page, while 0 or any other value
        // falls through to the store page.
        if (pos == 1) return new LibraryMainFragment();
        else if (pos == 2) return new PlaylistFragment();
        else return new StoreFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
