/*
 * Binds a BuyableCard's title and body text views, plus an optional composer view, from a view
 * tree. Unbind clears all three fields and rejects a second call.
 */
package com.telvovan.henle.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BuyableCard_ViewBinding implements Unbinder {
  private BuyableCard target;

  public BuyableCard_ViewBinding(BuyableCard target) {
    // The card is its own view root, so its ids are looked up among its descendants.
    this(target, target);
  }

  public BuyableCard_ViewBinding(BuyableCard target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'body'", TextView.class);
    // Unlike title and body, composer is optional. If tv_composer is absent, the field is set to
    // null and the bind does not fail, so the card may lack a composer line.
    target.composer = Utils.findOptionalViewAsType(source, R.id.tv_composer, "field 'composer'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyableCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.composer = null;
  }
}
