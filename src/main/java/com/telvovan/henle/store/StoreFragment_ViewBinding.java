/*
 * Binds StoreFragment's banner pager, carousel content, scroll view, tab layout and progress view,
 * and routes taps on the composer, instrumentation and period buttons to the fragment's handlers.
 * The constructor takes the fragment and a separate source view, which must be the inflated layout
 * holding all these ids. unbind nulls the five fields and removes the three click listeners
 * through the views kept in private fields.
 */
package com.telvovan.henle.store;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

@SuppressWarnings("PMD")
public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * The three buttons have no field on the fragment, so these references are the only way unbind
   * can reach them to clear their listeners.
   */
  private View view7f090079;

  private View view7f09007d;

  private View view7f090081;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.pager =
        Utils.findRequiredViewAsType(source, R.id.vp_banners, "field 'pager'", ViewPager2.class);
    target.carouselContent =
        Utils.findRequiredViewAsType(
            source, R.id.ll_carousel_content, "field 'carouselContent'", LinearLayoutCompat.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.content, "field 'scrollView'", NestedScrollView.class);
    // The view with id vp_circle is bound as a TabLayout, and any other type makes the lookup
    // throw.
    target.tabLayout =
        Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'tabLayout'", TabLayout.class);
    // progress is kept as a plain View, so any view type under that id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.btn_composer, "method 'onComposerClick'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComposerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_instrumentation, "method 'onInstrumentationClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstrumentationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period, "method 'onPeriodCLick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeriodCLick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException because target is nulled on the first call.
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.carouselContent = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.progress = null;

    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
