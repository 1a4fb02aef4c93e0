/*
 * Looks up the demo image, title and description of one help page within the fragment's view and
 * stores them on the fragment; unbind releases all three.
 */
package com.telvovan.henle.score.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public class HelpScreenFragment_ViewBinding implements Unbinder {
  private HelpScreenFragment target;

  /**
   * Each lookup throws if its id is missing or has the wrong type, so binding stops at the first
   * absent view.
   */
  public HelpScreenFragment_ViewBinding(HelpScreenFragment target, View source) {
    this.target = target;

    target.demo = Utils.findRequiredViewAsType(source, R.id.sdv_demo, "field 'demo'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demo = null;
    target.title = null;
    target.desc = null;
  }
}
