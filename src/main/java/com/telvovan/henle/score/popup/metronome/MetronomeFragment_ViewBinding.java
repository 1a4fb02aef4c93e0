/*
 * Connects a MetronomeFragment to its metronome panel: root layout, tempo picker, start button,
 * tempo list, tempo name, expandable section with indicator, recycler container and volume bar.
 * Start-button clicks go through a debouncing listener to startClick. Only a two-argument
 * constructor exists, so the caller must supply the view tree to search. Unbind nulls every field
 * and removes the click listener, and a second call throws.
 */
package com.telvovan.henle.score.popup.metronome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;

public class MetronomeFragment_ViewBinding implements Unbinder {
  private MetronomeFragment target;

  /**
   * Holds the start button only so unbind can remove its click listener; the constructor's local
   * of the same name shadows it, hence the explicit this.view assignment.
   */
  private View view;

  public MetronomeFragment_ViewBinding(final MetronomeFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_metronome, "field 'rootView'", LinearLayoutCompat.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.cnp_metronome, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_start_metronome, "field 'startButton' and method 'startClick'");
    target.startButton = Utils.castView(view, R.id.tv_start_metronome, "field 'startButton'", TextView.class);
    this.view = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // reach startClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startClick();
      }
    });
    target.metronomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_metronome, "field 'metronomeRecyclerView'", VerticalRecyclerView.class);
    target.metronomeTempoName = Utils.findRequiredViewAsType(source, R.id.tv_name_metronome, "field 'metronomeTempoName'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.rl_expandable_layout_metronome, "field 'expandableLayout'", ConstraintLayout.class);
    target.expandableIndicator = Utils.findRequiredViewAsType(source, R.id.iv_expandable_indicator, "field 'expandableIndicator'", AppCompatImageView.class);
    target.layoutRecycler = Utils.findRequiredViewAsType(source, R.id.fl_recyclerView_metronome, "field 'layoutRecycler'", FrameLayout.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_volume_audio_seek_bar, "field 'volumeSeekBar'", VolumeSeekBar.class);
  }

  @Override
  public void unbind() {
    MetronomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.numberPicker = null;
    target.startButton = null;
    target.metronomeRecyclerView = null;
    target.metronomeTempoName = null;
    target.expandableLayout = null;
    target.expandableIndicator = null;
    target.layoutRecycler = null;
    target.volumeSeekBar = null;

    // Removing the listener frees the button from the anonymous listener that holds the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
