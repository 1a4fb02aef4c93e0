/*
 * Binds a RecordingPopupLayout to its speed seek bar and label, recordings list, loop-switch row,
 * speed row, loading indicator and volume bar. It also wires three controls to methods: the loop
 * switch forwards checked changes to loopCheckedChanged, and the recording and full-recordings
 * buttons call startRecording and openFullRecordingsList through debouncing listeners. Those three
 * controls have no fields on the layout, so their views are kept here only so unbind can detach
 * the listeners after clearing the layout's fields.
 */
package com.telvovan.henle.score.popup.recording;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;

public class RecordingPopupLayout_ViewBinding implements Unbinder {
  private RecordingPopupLayout target;

  private View loopSwitchView;

  private View recordingButtonView;

  private View fullRecordingsButtonView;

  public RecordingPopupLayout_ViewBinding(RecordingPopupLayout target) {
    this(target, target);
  }

  public RecordingPopupLayout_ViewBinding(final RecordingPopupLayout target, View source) {
    this.target = target;

    View view;
    target.speedSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_speed_audio, "field 'speedSeekBar'", AppCompatSeekBar.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.tv_speed_audio, "field 'speedText'", TextView.class);
    target.audiosRecyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_audio_recording_popup, "field 'audiosRecyclerView'", VerticalRecyclerView.class);
    // This row, the speed row and the progress bar are bound as plain Views without a type check.
    target.switchLayout = Utils.findRequiredView(source, R.id.rl_loop_audio_switch, "field 'switchLayout'");
    target.speedSeekBarLayout = Utils.findRequiredView(source, R.id.rl_speed_audio_seekbar, "field 'speedSeekBarLayout'");
    target.progressBar = Utils.findRequiredView(source, R.id.pb_loading_recording, "field 'progressBar'");
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_volume_audio_seek_bar, "field 'volumeSeekBar'", VolumeSeekBar.class);
    // The description names only a method, because the switch is not stored on the layout; the
    // CompoundButton cast below requires the view with this id to be one.
    view = Utils.findRequiredView(source, R.id.sw_loop_audio, "method 'loopCheckedChanged'");
    loopSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.loopCheckedChanged(isChecked);
      }
    });
    // Reusing the local view works because each found view is saved to its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.recording_button, "method 'startRecording'");
    recordingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_full_recordings_button, "method 'openFullRecordingsList'");
    fullRecordingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFullRecordingsList();
      }
    });
  }

  @Override
  public void unbind() {
    RecordingPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedSeekBar = null;
    target.speedText = null;
    target.audiosRecyclerView = null;
    target.switchLayout = null;
    target.speedSeekBarLayout = null;
    target.progressBar = null;
    target.volumeSeekBar = null;

    ((CompoundButton) loopSwitchView).setOnCheckedChangeListener(null);
    loopSwitchView = null;
    // Each listener removal frees its view from the anonymous listener that holds the layout.
    recordingButtonView.setOnClickListener(null);
    recordingButtonView = null;
    fullRecordingsButtonView.setOnClickListener(null);
    fullRecordingsButtonView = null;
  }
}
