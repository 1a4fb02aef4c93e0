/*
 * Connects AddToLibraryFragment's annotated fields and click handlers to the views in its inflated
 * layout, and undoes this in unbind. The constructor looks up each id under source, assigns the
 * result to the target's fields, and wires btn_action to buy() and btn_cancel to cancel(). The two
 * clickable views are also kept here so that unbind can detach their listeners.
 */
package com.telvovan.henle.store.buy.add_to_library;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;

public class AddToLibraryFragment_ViewBinding implements Unbinder {
  private AddToLibraryFragment target;

  /**
   * view2131230827 holds the action button and view2131230830 the cancel button. They are kept
   * only so that unbind can clear their listeners.
   */
  private View view2131230827;

  private View view2131230830;

  public AddToLibraryFragment_ViewBinding(final AddToLibraryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.creditCost = Utils.findRequiredViewAsType(source, R.id.tv_credit_cost, "field 'creditCost'", TextView.class);
    target.creditCurrent = Utils.findRequiredViewAsType(source, R.id.tv_credit_current, "field 'creditCurrent'", TextView.class);
    target.creditAfter = Utils.findRequiredViewAsType(source, R.id.tv_credit_after, "field 'creditAfter'", TextView.class);
    target.composer = Utils.findRequiredViewAsType(source, R.id.tv_composer, "field 'composer'", TextView.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'scoreTitle'", TextView.class);
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.ll_buyable_button, "field 'boxLayout'", BuyableCard.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    // btn_action is both a field and a click target, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton' and method 'buy'");
    target.actionButton = Utils.castView(view, R.id.btn_action, "field 'actionButton'", Button.class);
    view2131230827 = view;
    // DebouncingOnClickListener ignores further clicks until the handled one has been reset, so a
    // quick double tap does not call buy() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.secondaryView = Utils.findRequiredView(source, R.id.secondary_view, "field 'secondaryView'");
    // The cancel button has no field on the fragment; it is looked up only to attach the cancel()
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws IllegalStateException. Afterwards, fragment
   * code that reads these view fields gets null.
   */
  @Override
  public void unbind() {
    AddToLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCost = null;
    target.creditCurrent = null;
    target.creditAfter = null;
    target.composer = null;
    target.scoreTitle = null;
    target.boxLayout = null;
    target.progressIndicator = null;
    target.actionButton = null;
    target.mainView = null;
    target.secondaryView = null;

    // Removing the listeners drops the views' references to the click handlers that call into
    // target.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
