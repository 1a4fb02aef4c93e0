/*
 * Looks up a BuyableLayout's composer, title, info and instrumentation text views, plus an
 * optional BuyableCard, inside a view tree and stores them in the layout's fields. Unbind nulls
 * every one of them and throws if it is called a second time.
 */
package com.telvovan.henle.common.search.ui.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;

public class BuyableLayout_ViewBinding implements Unbinder {
  private BuyableLayout target;

  public BuyableLayout_ViewBinding(BuyableLayout target) {
    // With the layout as its own view root, each lookup searches only the layout's own children.
    this(target, target);
  }

  public BuyableLayout_ViewBinding(BuyableLayout target, View source) {
    this.target = target;

    // This lookup is optional, so if ll_buyable_button is absent, boxLayout becomes null instead
    // of the bind throwing. The four text views below are required and throw if they are missing.
    target.boxLayout = Utils.findOptionalViewAsType(source, R.id.ll_buyable_button, "field 'boxLayout'", BuyableCard.class);
    target.composer = Utils.findRequiredViewAsType(source, R.id.tv_composer, "field 'composer'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'itemTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.instrumentation = Utils.findRequiredViewAsType(source, R.id.tv_instrumentation, "field 'instrumentation'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyableLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxLayout = null;
    target.composer = null;
    target.itemTitle = null;
    target.info = null;
    target.instrumentation = null;
  }
}
