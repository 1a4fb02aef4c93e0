/*
 * Looks up the three child views that JumpToButton needs by resource id and stores them in its
 * fields, then clears those fields again when unbind is called.
 */
package com.telvovan.henle.score.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

@SuppressWarnings("PMD")
public class JumpToButton_ViewBinding implements Unbinder {
  private JumpToButton target;

  /**
   * Uses the target itself as the view to search, so the ids must be inside the target's own
   * hierarchy.
   */
  public JumpToButton_ViewBinding(JumpToButton target) {
    this(target, target);
  }

  public JumpToButton_ViewBinding(JumpToButton target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, so binding fails at once instead of leaving a null
    // field.
    target.jumpToFullScoreButton =
        Utils.findRequiredViewAsType(
            source, R.id.tv_jump_full_score_text, "field 'jumpToFullScoreButton'", TextView.class);
    target.jumpToFullScoreLeftArrow =
        Utils.findRequiredView(source, R.id.tiv_back_full_score, "field 'jumpToFullScoreLeftArrow'");
    target.jumpToFullScoreRightArrow =
        Utils.findRequiredView(
            source, R.id.tiv_forward_full_score, "field 'jumpToFullScoreRightArrow'");
  }

  @Override
  public void unbind() {
    JumpToButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpToFullScoreButton = null;
    target.jumpToFullScoreLeftArrow = null;
    target.jumpToFullScoreRightArrow = null;
  }
}
