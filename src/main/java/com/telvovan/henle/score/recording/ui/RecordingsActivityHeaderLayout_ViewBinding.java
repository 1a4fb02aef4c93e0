/*
 * Connects a RecordingsActivityHeaderLayout to four child views: a BuyableCard and three text
 * views for composer, score title and info. No listeners are attached. unbind only nulls those
 * four fields and throws IllegalStateException if the binding was already cleared.
 */
package com.telvovan.henle.score.recording.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;

public class RecordingsActivityHeaderLayout_ViewBinding implements Unbinder {
  private RecordingsActivityHeaderLayout target;

  @UiThread
  public RecordingsActivityHeaderLayout_ViewBinding(RecordingsActivityHeaderLayout target) {
    this(target, target);
  }

  @UiThread
  public RecordingsActivityHeaderLayout_ViewBinding(RecordingsActivityHeaderLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a BuyableCard, so the header layout must
    // contain one.
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.ll_buyable_button, "field 'boxLayout'", BuyableCard.class);
    target.composer = Utils.findRequiredViewAsType(source, R.id.tv_composer, "field 'composer'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'itemTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsActivityHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch a second unbind.
    this.target = null;

    target.boxLayout = null;
    target.composer = null;
    target.itemTitle = null;
    target.info = null;
  }
}
