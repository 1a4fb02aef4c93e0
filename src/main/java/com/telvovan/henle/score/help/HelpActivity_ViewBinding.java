/*
 * Binds the help pager and its looping page indicator on the activity once the base binding has
 * run. Unbind clears both fields and then calls the base unbind, so cleanup runs in the reverse
 * order of the constructor.
 */
package com.telvovan.henle.score.help;

import android.view.View;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;
import com.telvovan.henle.store.banner.LoopingCirclePageIndicator;

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searching from the decor view covers the full window content.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.help = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'help'", HelpViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.ci_help, "field 'circlePageIndicator'", LoopingCirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any further call to unbind throws.
    this.target = null;

    target.help = null;
    target.circlePageIndicator = null;

    super.unbind();
  }
}
