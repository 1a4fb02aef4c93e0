/*
 * Binds the library screen's category TabLayout, its ViewPager2 and a progress view from a given
 * root onto the fragment's fields, and clears them on unbind.
 */
package com.telvovan.henle.library;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public class LibraryMainFragment_ViewBinding implements Unbinder {
  private LibraryMainFragment target;

  /**
   * Only the two-argument constructor exists, because a fragment is not a view and its root must
   * be passed in.
   */
  @UiThread
  public LibraryMainFragment_ViewBinding(LibraryMainFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tl_categories, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'pager'", ViewPager2.class);
    // progress is bound as a plain View, so no type check is made.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    LibraryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.progress = null;
  }
}
