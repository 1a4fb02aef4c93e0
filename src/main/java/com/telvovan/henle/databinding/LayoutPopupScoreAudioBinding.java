/*
 * Binds the eleven child views of R.layout.layout_popup_score_audio, under a RecordingPopupLayout
 * root, to final fields: a progress bar, a button, a recycler, two LinearLayoutCompat containers,
 * a ConstraintLayout, two seek bars, a switch, an image view and a text view. Both inflate
 * overloads inflate detached and pass the root to bind, which searches the ids in a fixed order,
 * stops at the first absent one and throws with its resource name, and otherwise casts the root
 * and builds the binding. Several id names also appear in the full recordings settings binding but
 * are bound there as other widget types, so each binding fits only its own layout.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;
import com.telvovan.henle.score.popup.recording.RecordingPopupLayout;

public final class LayoutPopupScoreAudioBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RecordingPopupLayout, so callers get the custom root without
   * casting.
   */
  @NonNull
  private final RecordingPopupLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingRecording;

  @NonNull
  public final AppCompatButton recordingButton;

  @NonNull
  public final LinearLayoutCompat rlFullRecordingsButton;

  @NonNull
  public final ConstraintLayout rlLoopAudioSwitch;

  @NonNull
  public final LinearLayoutCompat rlSpeedAudioSeekbar;

  @NonNull
  public final VolumeSeekBar rlVolumeAudioSeekBar;

  @NonNull
  public final AppCompatSeekBar sbSpeedAudio;

  @NonNull
  public final SwitchMaterial swLoopAudio;

  @NonNull
  public final AppCompatImageView tivLoopAudio;

  @NonNull
  public final AppCompatTextView tvSpeedAudio;

  @NonNull
  public final VerticalRecyclerView vrvAudioRecordingPopup;

  private LayoutPopupScoreAudioBinding(@NonNull RecordingPopupLayout rootView,
      @NonNull ProgressBar pbLoadingRecording, @NonNull AppCompatButton recordingButton,
      @NonNull LinearLayoutCompat rlFullRecordingsButton,
      @NonNull ConstraintLayout rlLoopAudioSwitch,
      @NonNull LinearLayoutCompat rlSpeedAudioSeekbar, @NonNull VolumeSeekBar rlVolumeAudioSeekBar,
      @NonNull AppCompatSeekBar sbSpeedAudio, @NonNull SwitchMaterial swLoopAudio,
      @NonNull AppCompatImageView tivLoopAudio, @NonNull AppCompatTextView tvSpeedAudio,
      @NonNull VerticalRecyclerView vrvAudioRecordingPopup) {
    this.rootView = rootView;
    this.pbLoadingRecording = pbLoadingRecording;
    this.recordingButton = recordingButton;
    this.rlFullRecordingsButton = rlFullRecordingsButton;
    this.rlLoopAudioSwitch = rlLoopAudioSwitch;
    this.rlSpeedAudioSeekbar = rlSpeedAudioSeekbar;
    this.rlVolumeAudioSeekBar = rlVolumeAudioSeekBar;
    this.sbSpeedAudio = sbSpeedAudio;
    this.swLoopAudio = swLoopAudio;
    this.tivLoopAudio = tivLoopAudio;
    this.tvSpeedAudio = tvSpeedAudio;
    this.vrvAudioRecordingPopup = vrvAudioRecordingPopup;
  }

  @Override
  @NonNull
  public RecordingPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after a detached inflate so bind gets the layout root, not the
    // parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_popup_score_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreAudioBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the view that was missing; for
    // example, if the first five ids resolve and rl_volume_audio_seek_bar does not, that id is
    // reported and the last five are never searched.
    missingId: {
      id = R.id.pb_loading_recording;
      ProgressBar pbLoadingRecording = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRecording == null) {
        break missingId;
      }

      id = R.id.recording_button;
      AppCompatButton recordingButton = ViewBindings.findChildViewById(rootView, id);
      if (recordingButton == null) {
        break missingId;
      }

      id = R.id.rl_full_recordings_button;
      LinearLayoutCompat rlFullRecordingsButton = ViewBindings.findChildViewById(rootView, id);
      if (rlFullRecordingsButton == null) {
        break missingId;
      }

      id = R.id.rl_loop_audio_switch;
      // The generic lookup casts on assignment, so this id must hold a ConstraintLayout here even
      // though the full recordings settings binding takes the same id name as a RelativeLayout; a
      // mismatch throws ClassCastException.
      ConstraintLayout rlLoopAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlLoopAudioSwitch == null) {
        break missingId;
      }

      id = R.id.rl_speed_audio_seekbar;
      LinearLayoutCompat rlSpeedAudioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeedAudioSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_volume_audio_seek_bar;
      VolumeSeekBar rlVolumeAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_speed_audio;
      AppCompatSeekBar sbSpeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedAudio == null) {
        break missingId;
      }

      id = R.id.sw_loop_audio;
      // A SwitchMaterial is required here; a plain SwitchCompat under this id would fail the
      // assignment cast.
      SwitchMaterial swLoopAudio = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vrv_audio_recording_popup;
      VerticalRecyclerView vrvAudioRecordingPopup = ViewBindings.findChildViewById(rootView, id);
      if (vrvAudioRecordingPopup == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // RecordingPopupLayout surfaces as ClassCastException rather than as a missing-id error.
      return new LayoutPopupScoreAudioBinding((RecordingPopupLayout) rootView, pbLoadingRecording,
          recordingButton, rlFullRecordingsButton, rlLoopAudioSwitch, rlSpeedAudioSeekbar,
          rlVolumeAudioSeekBar, sbSpeedAudio, swLoopAudio, tivLoopAudio, tvSpeedAudio,
          vrvAudioRecordingPopup);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
