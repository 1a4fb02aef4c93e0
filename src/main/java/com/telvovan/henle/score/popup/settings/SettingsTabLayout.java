/*
 * Gives settings tabs the layout_tab_settings custom view. newTab sets it on each tab it creates,
 * and addTab(Tab) sets it only on a tab that has none.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class SettingsTabLayout extends TabLayout {

    public SettingsTabLayout(Context context) {
        this(context, null);
    }

    public SettingsTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        // The null check keeps addTab from replacing a custom view the tab already carries, such
        // as the one set by newTab.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_tab_settings);
        }
        super.addTab(tab);
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        tab.setCustomView(R.layout.layout_tab_settings);
        return tab;
    }
}
