/*
 * Connects a FullRecordingsSettingsPopupLayout to its child views. The constructor finds the speed
 * seek bar, speed text, switch and seek-bar containers and volume seek bar inside the source view
 * and stores them in the target's fields. It also sends every checked change of the loop switch to
 * loopCheckedChanged. unbind reverses this by nulling those fields and removing the switch
 * listener, and a second call throws IllegalStateException.
 */
package com.telvovan.henle.score.popup.recording.full_recordings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VolumeSeekBar;

public class FullRecordingsSettingsPopupLayout_ViewBinding implements Unbinder {
  private FullRecordingsSettingsPopupLayout target;

  /**
   * Kept only so unbind can detach the listener, because the loop switch itself is never stored on
   * the target.
   */
  private View loopAudioSwitchView;

  @UiThread
  public FullRecordingsSettingsPopupLayout_ViewBinding(FullRecordingsSettingsPopupLayout target) {
    // Uses the target as its own source, so every id must exist inside the layout's own view tree,
    // and findRequiredView throws if one is missing.
    this(target, target);
  }

  @UiThread
  public FullRecordingsSettingsPopupLayout_ViewBinding(final FullRecordingsSettingsPopupLayout target,
      View source) {
    this.target = target;

    View view;
    target.speedSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_speed_audio, "field 'speedSeekBar'", SeekBar.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.tv_speed_audio, "field 'speedText'", TextView.class);
    target.switchLayout = Utils.findRequiredView(source, R.id.rl_loop_audio_switch, "field 'switchLayout'");
    target.speedSeekBarLayout = Utils.findRequiredView(source, R.id.rl_speed_audio_seekbar, "field 'speedSeekBarLayout'");
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_volume_audio_seek_bar, "field 'volumeSeekBar'", VolumeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.sw_loop_audio, "method 'loopCheckedChanged'");
    loopAudioSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // CompoundButton calls this for taps and for setChecked calls from code, so the target
        // hears every change of state.
        target.loopCheckedChanged(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullRecordingsSettingsPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind hits the null check above.
    this.target = null;

    target.speedSeekBar = null;
    target.speedText = null;
    target.switchLayout = null;
    target.speedSeekBarLayout = null;
    target.volumeSeekBar = null;

    ((CompoundButton) loopAudioSwitchView).setOnCheckedChangeListener(null);
    loopAudioSwitchView = null;
  }
}
