/*
 * Settings panel for the full recordings screen, with loop, speed and volume controls. Unlike the
 * score popup, it has no presenter: loop and speed changes are posted as events on the injected
 * EventBus. The layout registers on that bus while attached to the window, to receive system
 * volume changes. Injection in onFinishInflate must finish before the speed bar is set up, because
 * setting it up already posts an event.
 */
package com.telvovan.henle.score.popup.recording.full_recordings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.ui.VolumeSeekBar;
import com.telvovan.henle.databinding.LayoutPopupFullRecordingsSettingsBinding;
import com.telvovan.henle.score.dagger.ScoreModule;
import com.telvovan.henle.score.popup.event.AudioVolumeChanged;
import com.telvovan.henle.score.popup.event.recording.RecordingLoopPlayerEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingUpdateSpeedEvent;

import javax.inject.Inject;

public class FullRecordingsSettingsPopupLayout extends LinearLayoutCompat {

  @Inject EventBus eventBus;

  private SeekBar speedSeekBar;
  private TextView speedText;
  private View speedSeekBarLayout;
  private VolumeSeekBar volumeSeekBar;

  public FullRecordingsSettingsPopupLayout(Context context) {
    super(context);
  }

  public FullRecordingsSettingsPopupLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FullRecordingsSettingsPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    LayoutPopupFullRecordingsSettingsBinding binding =
        LayoutPopupFullRecordingsSettingsBinding.bind(this);

    speedSeekBar = binding.sbSpeedAudio;
    speedText = binding.tvSpeedAudio;
    speedSeekBarLayout = binding.rlSpeedAudioSeekbar;
    volumeSeekBar = binding.rlVolumeAudioSeekBar;

    binding.swLoopAudio.setOnCheckedChangeListener(
        (buttonView, isChecked) -> loopCheckedChanged(isChecked)
    );

    // The bus must be injected before initSpeedSeekBarListener, whose setProgress(2) posts a speed
    // event at once.
    ScoreModule.getComponent().inject(this);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      initSpeedSeekBarListener();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration here and unregistration in onDetachedFromWindow are paired, so volume events
    // only reach a layout that is on screen.
    eventBus.register(this);

    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = getTheme();
    theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    eventBus.unregister(this);
  }

  private Resources.Theme getTheme() {
    return getContext().getTheme();
  }

  private void initSpeedSeekBarListener() {
    // The speed row is made visible only on API 23 (M) and above; on older versions its visibility
    // is left as the layout sets it.
    speedSeekBarLayout.setVisibility(View.VISIBLE);
    speedSeekBar.setMax(4);
    speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateSpeed(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        updateSpeed(seekBar.getProgress());
      }
    });
    speedSeekBar.setProgress(2);
  }

  /**
   * Bar positions 0 to 4 become speeds 0.5, 0.75, 1, 1.5 and 2. For example, 3 shows "1.5" and
   * posts 1.5f. Whole numbers lose ".0" in the label, so 2.0 shows as "2".
   */
  private void updateSpeed(int progress) {
    Double currentSpeed = 0D;

    if (progress == 0) {
      currentSpeed = 0.5D;
    } else if (progress == 1) {
      currentSpeed = 0.75D;
    } else if (progress == 2) {
      currentSpeed = 1D;
    } else if (progress == 3) {
      currentSpeed = 1.5D;
    } else if (progress == 4) {
      currentSpeed = 2D;
    }

    speedText.setText(
        getContext().getString(R.string.recording_speed, String.valueOf(currentSpeed).replace(".0",
            ""))
    );
    eventBus.post(new RecordingUpdateSpeedEvent(currentSpeed.floatValue()));
  }

  private void loopCheckedChanged(boolean playerLooping) {
    // The loop state is only posted on the bus; whatever subscribes to RecordingLoopPlayerEvent
    // applies it.
    eventBus.post(new RecordingLoopPlayerEvent(playerLooping));
  }

  /**
   * Delivered by the Otto bus only while registered, that is, between attach and detach.
   */
  @Subscribe
  public void systemAudioVolumeChanged(AudioVolumeChanged event) {
    volumeSeekBar.onVolumeChange();
  }
}
