/*
 * Binds one recording row, made of a progress indicator, three image controls and three text views
 * under a RecordingItemLayout root. inflate builds the row from its layout and hands it to bind,
 * and bind can also take a view inflated elsewhere. bind looks up the seven children in a fixed
 * order and builds the object only when all of them are present. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvovan.henle.R;
import com.telvovan.henle.score.recording.ui.RecordingItemLayout;

public final class RecyclerItemRecordingBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the custom layout, so callers get that layout's own methods
   * without a cast.
   */
  @NonNull
  private final RecordingItemLayout rootView;

  @NonNull
  public final LinearProgressIndicator pbAudioPlaying;

  @NonNull
  public final AppCompatImageView tivDeleteAudio;

  @NonNull
  public final AppCompatImageView tivPlayStopAudio;

  @NonNull
  public final AppCompatImageView tivShareAudio;

  @NonNull
  public final AppCompatTextView tvDurationAudio;

  @NonNull
  public final AppCompatTextView tvInstrumentationAudio;

  @NonNull
  public final AppCompatTextView tvTitleAudio;

  private RecyclerItemRecordingBinding(@NonNull RecordingItemLayout rootView,
      @NonNull LinearProgressIndicator pbAudioPlaying,
      @NonNull AppCompatImageView tivDeleteAudio, @NonNull AppCompatImageView tivPlayStopAudio,
      @NonNull AppCompatImageView tivShareAudio, @NonNull AppCompatTextView tvDurationAudio,
      @NonNull AppCompatTextView tvInstrumentationAudio, @NonNull AppCompatTextView tvTitleAudio) {
    this.rootView = rootView;
    this.pbAudioPlaying = pbAudioPlaying;
    this.tivDeleteAudio = tivDeleteAudio;
    this.tivPlayStopAudio = tivPlayStopAudio;
    this.tivShareAudio = tivShareAudio;
    this.tvDurationAudio = tvDurationAudio;
    this.tvInstrumentationAudio = tvInstrumentationAudio;
    this.tvTitleAudio = tvTitleAudio;
  }

  @Override
  @NonNull
  public RecordingItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching happens below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRecordingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Worked case: suppose the layout has pb_audio_playing, tiv_delete_audio, tiv_play_stop_audio
    // and tiv_share_audio but no tv_duration_audio. The fifth lookup returns null while id still
    // holds R.id.tv_duration_audio, so the message ends with a resource name of the form
    // package:id/tv_duration_audio. The last two views are never searched.
    missingId: {
      id = R.id.pb_audio_playing;
      LinearProgressIndicator pbAudioPlaying = ViewBindings.findChildViewById(rootView, id);
      if (pbAudioPlaying == null) {
        break missingId;
      }

      id = R.id.tiv_delete_audio;
      AppCompatImageView tivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (tivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.tiv_play_stop_audio;
      AppCompatImageView tivPlayStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (tivPlayStopAudio == null) {
        break missingId;
      }

      id = R.id.tiv_share_audio;
      AppCompatImageView tivShareAudio = ViewBindings.findChildViewById(rootView, id);
      if (tivShareAudio == null) {
        break missingId;
      }

      id = R.id.tv_duration_audio;
      AppCompatTextView tvDurationAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationAudio == null) {
        break missingId;
      }

      id = R.id.tv_instrumentation_audio;
      AppCompatTextView tvInstrumentationAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrumentationAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_audio;
      AppCompatTextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      // The root must really be a RecordingItemLayout; a layout with another root type fails this
      // cast with a ClassCastException.
      return new RecyclerItemRecordingBinding((RecordingItemLayout) rootView, pbAudioPlaying,
          tivDeleteAudio, tivPlayStopAudio, tivShareAudio, tvDurationAudio,
          tvInstrumentationAudio, tvTitleAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
