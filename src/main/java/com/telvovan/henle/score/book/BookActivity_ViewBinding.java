/*
 * Looks up the book pager with id vp_book and stores it on the activity after the base binding has
 * run. Unbind clears that field and then calls the base unbind, so the base cleanup runs after
 * this class's own cleanup.
 */
package com.telvovan.henle.score.book;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class BookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookActivity target;

  public BookActivity_ViewBinding(BookActivity target) {
    // The window's decor view is the search root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookActivity_ViewBinding(BookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
