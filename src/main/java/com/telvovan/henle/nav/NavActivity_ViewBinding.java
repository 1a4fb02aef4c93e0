/*
 * Binds NavActivity's navigation bar, transferred-data card and search button from its view tree
 * using ButterKnife helpers, and routes clicks on the search button and the transferred-data
 * button to the activity's search() and onTransferDismiss(). The constructor runs the base binding
 * first, then fills the activity's fields and installs the listeners. unbind() reverses this and
 * then lets the base class clear its own part, and it may succeed only once per instance.
 */
package com.telvovan.henle.nav;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public final class NavActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), so a null value marks the binding as already cleared.
   */
  private NavActivity target;

  /**
   * Kept so unbind() can detach the click listener even after the activity's own field has been
   * cleared.
   */
  private View search;

  private View transferDismiss;

  public NavActivity_ViewBinding(NavActivity target) {
    // Uses the window's decor view as the root that all lookups search under.
    this(target, target.getWindow().getDecorView());
  }

  public NavActivity_ViewBinding(final NavActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navView'", NavigationBarView.class);
    target.transferredMessage = Utils.findRequiredViewAsType(source, R.id.transferred_message, "field 'transferredMessage'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", FloatingActionButton.class);
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transferred_data, "method 'onTransferDismiss'");
    transferDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTransferDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    NavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.transferredMessage = null;
    target.search = null;

    search.setOnClickListener(null);
    search = null;
    transferDismiss.setOnClickListener(null);
    transferDismiss = null;

    super.unbind();
  }
}
