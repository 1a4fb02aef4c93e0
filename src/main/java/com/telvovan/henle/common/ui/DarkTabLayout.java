/*
 * TabLayout whose tabs use the layout_tab custom view. newTab always sets it, and addTab supplies
 * it for tabs that arrive without a custom view, while tabs that carry their own view keep it.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class DarkTabLayout extends TabLayout {

    public DarkTabLayout(Context context) {
        this(context, null);
    }

    public DarkTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        // Only a missing view is filled in, so a custom view set by the caller is not replaced.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_tab);
        }
        super.addTab(tab);
    }

    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        tab.setCustomView(R.layout.layout_tab);
        return tab;
    }
}
