/*
 * Same tab handling as DarkTabLayout but with the layout_tab_light custom view. newTab always
 * applies it, and addTab applies it only when a tab has no custom view yet.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class LightTabLayout extends TabLayout {

    public LightTabLayout(Context context) {
        this(context, null);
    }

    public LightTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        // Any custom view a caller already set on the tab is kept.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_tab_light);
        }
        super.addTab(tab);
    }

    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        tab.setCustomView(R.layout.layout_tab_light);
        return tab;
    }
}
