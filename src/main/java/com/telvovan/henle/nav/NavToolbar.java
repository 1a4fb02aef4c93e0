/*
 * Toolbar carrying a TabLayout whose three tabs (store, library, playlist) are linked to a
 * ViewPager2 by a TabLayoutMediator. The tab layout is bound in onFinishInflate, and setup must
 * then run before attach or detach. The selected tab survives recreation through a Bundle that
 * wraps the superclass state. The background switches between two theme colors for the solid and
 * transparent looks.
 */
package com.telvovan.henle.nav;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.ThemeUtils;

public class NavToolbar extends Toolbar implements NavLayout {

    @BindView(R.id.tl_nav)
    TabLayout tabLayout;

    /**
     * Tab positions, which setup also uses as ViewPager2 page positions when labelling tabs.
     */
    public static final int STORE = 0;
    public static final int LIBRARY = 1;
    public static final int PLAYLIST = 2;
    private TabLayoutMediator tabLayoutMediator;

    public NavToolbar(Context context) {
        this(context, null);
    }

    public NavToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills tabLayout; until this runs, every method that touches it throws
        // NullPointerException.
        ButterKnife.bind(this);
    }

    public int getSelectedTab() {
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * An index with no tab, for example before the mediator has created tabs, is ignored.
     */
    public void setSelectedTab(int which) {
        final TabLayout.Tab tab = tabLayout.getTabAt(which);
        if (tab != null) {
            tab.select();
        }
    }

    public static final String SELECTED_POSITION = "selected_position";

    /**
     * Stores the superclass state under the key Parcelable beside the selected position;
     * onRestoreInstanceState reads back these same keys.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("Parcelable", super.onSaveInstanceState());
        bundle.putInt(SELECTED_POSITION, tabLayout.getSelectedTabPosition());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) // implicit null check
        {
            Bundle bundle = (Bundle) state;
            if (bundle.containsKey("Parcelable")) {
                super.onRestoreInstanceState(bundle.getParcelable("Parcelable"));
            }

            // Goes through setSelectedTab, so a position that has no tab yet is dropped silently.
            if (bundle.containsKey(SELECTED_POSITION)) {
                setSelectedTab(bundle.getInt(SELECTED_POSITION));
            }
        }
    }

    @Override
    public void showSolidToolbar() {
        setBackgroundColor(ThemeUtils.getColor(getContext(),  R.attr.colorNavStatus));
    }

    @Override
    public void showTransparentToolbar() {
        setBackgroundColor(ThemeUtils.getColor(getContext(),  R.attr.colorNavStatusTranslucent));
    }

    public void setup(ViewPager2 viewPager, NavPresenter presenter, NavActivity navActivity) {
        // The mediator calls this for each tab it creates and labels it by position; positions
        // beyond PLAYLIST stay unlabelled. Each call also invalidates the activity's options menu
        // so that it is rebuilt.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case STORE:
                    tab.setText(R.string.henle_store);
                    break;
                case LIBRARY:
                    tab.setText(R.string.your_library);
                    break;
                case PLAYLIST:
                    tab.setText(R.string.playlist);
                    break;
            }
            navActivity.invalidateOptionsMenu();
        });
        // Only selecting the library tab reaches the presenter; reselecting it does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == LIBRARY) {
                    presenter.onLibrarySelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Requires setup to have run first, since the mediator is created there.
     */
    public void attach() {
        tabLayoutMediator.attach();
    }

    public void detach() {
        tabLayoutMediator.detach();
    }
}
