/*
 * Gives typed access to the views of R.layout.layout_popup_full_recordings_settings: two
 * RelativeLayouts, a VolumeSeekBar, a SeekBar, a SwitchCompat, an image view and a text view. Both
 * inflate overloads end in bind, which resolves the seven child ids one after another and builds
 * the binding only when every one is present; otherwise it stops at the first absent id and throws
 * with that id's resource name.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VolumeSeekBar;

/**
 * Views of R.layout.layout_popup_full_recordings_settings under a LinearLayoutCompat root. All fields are
 * non-null after construction, because bind throws on the first missing one.
 */
public final class LayoutPopupFullRecordingsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlLoopAudioSwitch;

  @NonNull
  public final RelativeLayout rlSpeedAudioSeekbar;

  @NonNull
  public final VolumeSeekBar rlVolumeAudioSeekBar;

  @NonNull
  public final SeekBar sbSpeedAudio;

  @NonNull
  public final SwitchCompat swLoopAudio;

  @NonNull
  public final AppCompatImageView tivLoopAudio;

  @NonNull
  public final AppCompatTextView tvSpeedAudio;

  private LayoutPopupFullRecordingsSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlLoopAudioSwitch, @NonNull RelativeLayout rlSpeedAudioSeekbar,
      @NonNull VolumeSeekBar rlVolumeAudioSeekBar, @NonNull SeekBar sbSpeedAudio,
      @NonNull SwitchCompat swLoopAudio, @NonNull AppCompatImageView tivLoopAudio,
      @NonNull AppCompatTextView tvSpeedAudio) {
    this.rootView = rootView;
    this.rlLoopAudioSwitch = rlLoopAudioSwitch;
    this.rlSpeedAudioSeekbar = rlSpeedAudioSeekbar;
    this.rlVolumeAudioSeekBar = rlVolumeAudioSeekBar;
    this.sbSpeedAudio = sbSpeedAudio;
    this.swLoopAudio = swLoopAudio;
    this.tivLoopAudio = tivLoopAudio;
    this.tvSpeedAudio = tvSpeedAudio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupFullRecordingsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupFullRecordingsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only lending layout params, and then added by
    // hand, so the value passed to bind is always the layout's own root; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_popup_full_recordings_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupFullRecordingsSettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed; with
    // rl_loop_audio_switch and rl_speed_audio_seekbar present but rl_volume_audio_seek_bar absent,
    // the message names rl_volume_audio_seek_bar and the remaining four ids are not searched.
    missingId: {
      id = R.id.rl_loop_audio_switch;
      RelativeLayout rlLoopAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlLoopAudioSwitch == null) {
        break missingId;
      }

      id = R.id.rl_speed_audio_seekbar;
      RelativeLayout rlSpeedAudioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeedAudioSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_volume_audio_seek_bar;
      // findChildViewById is generic and casts on assignment, so the view under this id must be a
      // VolumeSeekBar or a subclass, otherwise a ClassCastException is thrown before the null
      // check.
      VolumeSeekBar rlVolumeAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_speed_audio;
      SeekBar sbSpeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedAudio == null) {
        break missingId;
      }

      id = R.id.sw_loop_audio;
      SwitchCompat swLoopAudio = ViewBindings.findChildViewById(rootView, id);
      if (swLoopAudio == null) {
        break missingId;
      }

      id = R.id.tiv_loop_audio;
      AppCompatImageView tivLoopAudio = ViewBindings.findChildViewById(rootView, id);
      if (tivLoopAudio == null) {
        break missingId;
      }

      id = R.id.tv_speed_audio;
      AppCompatTextView tvSpeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAudio == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new LayoutPopupFullRecordingsSettingsBinding((LinearLayoutCompat) rootView,
          rlLoopAudioSwitch, rlSpeedAudioSeekbar, rlVolumeAudioSeekBar, sbSpeedAudio, swLoopAudio,
          tivLoopAudio, tvSpeedAudio);
    }
    // Reached only by a break; getResourceName expands the numeric id into its full resource name
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
