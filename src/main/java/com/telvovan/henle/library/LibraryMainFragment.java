/*
 * Hosts the library's three-tab pager and a progress indicator as a navigation item. The tab
 * mediator and a listener that tracks sort-order changes are attached in onResume and removed in
 * onPause, and the tab strip is hidden while paused. From onCreate to onDestroy the fragment stays
 * registered on the event bus. There it receives search requests, which open SearchActivity for
 * the current page, and progress events, which show or hide the indicator. Progress visibility is
 * saved and restored with instance state, and on each resume it is reset from the sync service's
 * loading flag.
 */
package com.telvovan.henle.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.databinding.FragmentLibraryBinding;
import com.telvovan.henle.library.sync.LibrarySyncIntentService;
import com.telvovan.henle.nav.LibrarySearchEvent;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.NavItem;

public class LibraryMainFragment extends BaseFragment implements NavItem {

    /**
     * Bundle key for whether the progress indicator was visible.
     */
    public static final String PROGRESS = "PROGRESS";

    ViewPager2 pager;
    TabLayout tabs;
    View progress;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Reports the selected tab index (0 recent, 1 composer, 2 instrumentation) as the new sort
     * order.
     */
    private final TabLayout.OnTabSelectedListener sortOrderListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Track.changeLibrarySortOrder(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public String getTitle() {
        return context.getString(R.string.your_library);
    }

    @Override
    public int compareTo(NavItem o) {
        // Orders nav items ascending by getOrder; this fragment reports 1.
        return getOrder() - o.getOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mediator is built in onViewCreated, which runs before onResume. Attaching it creates
        // the tabs from the pager's adapter.
        tabLayoutMediator.attach();
        tabs.addOnTabSelectedListener(sortOrderListener);
        tabs.setVisibility(View.VISIBLE);

        // The sync service's static flag decides the indicator on every resume, which overrides
        // any visibility restored from saved state.
        if (LibrarySyncIntentService.isLoading) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tabs.removeOnTabSelectedListener(sortOrderListener);
        // Mirrors onResume in reverse, so the listener and mediator are never attached twice
        // across pause and resume cycles.
        tabLayoutMediator.detach();
        tabs.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        eventBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentLibraryBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentLibraryBinding binding = FragmentLibraryBinding.bind(view);

        tabs = binding.tlCategories;
        progress = binding.progress;
        pager = binding.vpCategories;
        // With exactly three pages, a limit of 3 keeps every page alive, so switching tabs does
        // not recreate them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new LibraryPagerAdapter(this));

        tabLayoutMediator =
                new TabLayoutMediator(tabs, pager, (tab, position) -> {
                    switch (position) {
                        case LibraryPagerAdapter.PAGE_RECENT:
                            tab.setText(R.string.library_page_recent);
                            break;
                        case LibraryPagerAdapter.PAGE_COMPOSER:
                            tab.setText(R.string.library_page_composer);
                            break;
                        case LibraryPagerAdapter.PAGE_INSTRUMENTATION:
                        default:
                            tab.setText(R.string.library_page_instrumentation);
                            break;
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Subscribe
    public void onSearchEvent(LibrarySearchEvent event) {
        // Pager positions start at 0, so the +1 shifts them: the composer tab (1) passes 2 to
        // SearchActivity.
        SearchActivity.start(pager.getCurrentItem() + 1, getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onViewStateRestored, which reads the same key back.
        outState.putBoolean(PROGRESS, progress.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On a first creation there is no saved state, so the indicator keeps the visibility it
        // already has.
        if (savedInstanceState == null) {
            return;
        }

        progress.setVisibility(savedInstanceState.getBoolean(PROGRESS, false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so the bus stops delivering events to this
        // fragment.
        eventBus().unregister(this);
    }

    @Subscribe
    public void progressVisibility(ProgressEvent progressEvent) {
        if (progressEvent.isVisible) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getOrder() {
        return 1;
    }

    /**
     * Posted on the event bus to toggle the indicator; progressVisibility handles it.
     */
    public static class ProgressEvent {
        public boolean isVisible;

        public ProgressEvent(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }
}
