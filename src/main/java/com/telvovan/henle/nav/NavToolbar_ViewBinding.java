/*
 * Sets NavToolbar's tabLayout to the view with id tl_nav found under a source view, and clears it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.telvovan.henle.nav;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class NavToolbar_ViewBinding implements Unbinder {
    private NavToolbar target;

    /**
     * Searches the toolbar itself for tl_nav.
     */
    public NavToolbar_ViewBinding(NavToolbar target) {
        this(target, target);
    }

    public NavToolbar_ViewBinding(NavToolbar target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        NavToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what makes a repeated unbind throw.
        this.target = null;

        target.tabLayout = null;
    }
}
