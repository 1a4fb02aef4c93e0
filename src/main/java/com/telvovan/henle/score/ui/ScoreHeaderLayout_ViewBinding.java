/*
 * Looks up the eight header text views of ScoreHeaderLayout and assigns them to its fields: a main
 * title, subtitle and dedication, plus a second set with title, subtitle, dedication, dates and
 * opus. unbind sets the same eight fields back to null. No listeners are attached, so unbinding
 * only drops references.
 */
package com.telvovan.henle.score.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

@SuppressWarnings("PMD")
public class ScoreHeaderLayout_ViewBinding implements Unbinder {
  private ScoreHeaderLayout target;

  public ScoreHeaderLayout_ViewBinding(ScoreHeaderLayout target) {
    this(target, target);
  }

  /**
   * Source is the view that gets searched, and the one-argument constructor passes the layout
   * itself. Every id must resolve to a TextView; otherwise findRequiredViewAsType throws and
   * binding fails with an exception.
   */
  public ScoreHeaderLayout_ViewBinding(ScoreHeaderLayout target, View source) {
    this.target = target;

    target.staveMainTitleTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_main_title, "field 'staveMainTitleTextView'", TextView.class);
    target.staveMainSubtitleTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_main_subtitle, "field 'staveMainSubtitleTextView'", TextView.class);
    target.staveMainDedicationTextView =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_stave_main_dedication,
            "field 'staveMainDedicationTextView'",
            TextView.class);
    target.staveTitleTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_title, "field 'staveTitleTextView'", TextView.class);
    target.staveSubtitleTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_subtitle, "field 'staveSubtitleTextView'", TextView.class);
    target.staveDedicationTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_dedication, "field 'staveDedicationTextView'", TextView.class);
    target.staveDatesTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_dates, "field 'staveDatesTextView'", TextView.class);
    target.staveOpusTextView =
        Utils.findRequiredViewAsType(
            source, R.id.tv_stave_opus, "field 'staveOpusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreHeaderLayout target = this.target;
    // A second unbind throws because the first one already set target to null. The local copy lets
    // the fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staveMainTitleTextView = null;
    target.staveMainSubtitleTextView = null;
    target.staveMainDedicationTextView = null;
    target.staveTitleTextView = null;
    target.staveSubtitleTextView = null;
    target.staveDedicationTextView = null;
    target.staveDatesTextView = null;
    target.staveOpusTextView = null;
  }
}
