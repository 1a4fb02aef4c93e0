/*
 * Connects ScoreActivity's view fields to views looked up by id inside a source view, after the
 * parent binding has set up its own fields, and clears them again on unbind. unbind must run at
 * most once per binding, because a second call finds the target already cleared and throws.
 */
package com.telvovan.henle.score;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;
import com.telvovan.henle.score.ui.ScoreBottomToolbar;

public class ScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreActivity target;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired helpers of Butter Knife throw if an id is absent or its view has another
    // type, so the layout must hold all five ids.
    target.scoreViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'scoreViewPager'", ScoreViewPager.class);
    target.rootView = Utils.findRequiredView(source, R.id.fl_score, "field 'rootView'");
    target.scoreBottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar_container, "field 'scoreBottomToolbar'", ScoreBottomToolbar.class);
    target.scoreButtonLeft = Utils.findRequiredViewAsType(source, R.id.score_button_left, "field 'scoreButtonLeft'", ImageView.class);
    target.scoreButtonRight = Utils.findRequiredViewAsType(source, R.id.score_button_right, "field 'scoreButtonRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreViewPager = null;
    target.rootView = null;
    target.scoreBottomToolbar = null;
    target.scoreButtonLeft = null;
    target.scoreButtonRight = null;

    super.unbind();
  }
}
