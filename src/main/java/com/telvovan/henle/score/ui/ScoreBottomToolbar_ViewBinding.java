/*
 * Wires ScoreBottomToolbar's page indicator, paging text, metronome, jump-to and recording
 * controls to its fields and routes their clicks to the toolbar's handler methods. The constructor
 * finds each view, casts it, keeps a private reference to it and attaches a listener whose
 * anonymous class holds the toolbar. unbind later nulls the toolbar's fields and detaches every
 * listener through those kept references, so the two methods must stay in step whenever a control
 * is added or removed.
 */
package com.telvovan.henle.score.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.PageIndicator;

@SuppressWarnings("PMD")
public class ScoreBottomToolbar_ViewBinding implements Unbinder {
  private ScoreBottomToolbar target;

  /**
   * These views are kept only so unbind can remove their listeners, because the toolbar's own
   * fields are already nulled by then.
   */
  private View view7f0902f8;

  private View view7f0902ad;

  private View view7f09015e;

  private View view7f090163;

  public ScoreBottomToolbar_ViewBinding(ScoreBottomToolbar target) {
    this(target, target);
  }

  public ScoreBottomToolbar_ViewBinding(final ScoreBottomToolbar target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view, and its value is copied into a kept
    // field before the next lookup.
    View view;
    target.pageIndicator =
        Utils.findRequiredViewAsType(
            source, R.id.ci_scores, "field 'pageIndicator'", PageIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_score_page_indicator, "field 'paging' and method 'onPageIndicatorClick'");
    target.paging = Utils.castView(view, R.id.tv_score_page_indicator, "field 'paging'", PagingTextView.class);
    view7f0902f8 = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so quick repeated
    // taps do not all reach onPageIndicatorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageIndicatorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_score_metronome, "field 'metronomeImage', method 'onMetronomeClick', and method 'onMetronomeLongClick'");
    target.metronomeImage = Utils.castView(view, R.id.tiv_score_metronome, "field 'metronomeImage'", AppCompatImageView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMetronomeClick();
      }
    });
    // The result of onMetronomeLongClick is returned as is; true tells Android the press is
    // consumed, so no ordinary click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onMetronomeLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_to_score, "field 'jumpToButton' and method 'onJumpScoreClick'");
    target.jumpToButton = Utils.castView(view, R.id.ll_jump_to_score, "field 'jumpToButton'", JumpToButton.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJumpScoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_recording, "field 'recordingControllerView' and method 'onRecordClick'");
    target.recordingControllerView = Utils.castView(view, R.id.ll_score_recording, "field 'recordingControllerView'", RecordingControllerView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreBottomToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndicator = null;
    target.paging = null;
    target.metronomeImage = null;
    target.jumpToButton = null;
    target.recordingControllerView = null;

    // Listeners are removed before the references are dropped, and the metronome needs both its
    // click and its long-click listener cleared.
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad.setOnLongClickListener(null);
    view7f0902ad = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
