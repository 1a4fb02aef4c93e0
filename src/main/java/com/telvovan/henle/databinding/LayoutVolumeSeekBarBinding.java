/*
 * Binds a volume control made of a seek bar and two image views, one for lowering and one for
 * raising the volume. As with the stave header, inflate adds the layout into a required parent and
 * binds the parent itself, so getRoot returns that container. bind needs all three views and
 * otherwise throws with the first id that is missing.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class LayoutVolumeSeekBarBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was given to bind, so its type is only
   * known to be View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSeekBar sbVolumeAudio;

  @NonNull
  public final AppCompatImageView tivVolumeAudioDown;

  @NonNull
  public final AppCompatImageView tivVolumeAudioUp;

  private LayoutVolumeSeekBarBinding(@NonNull View rootView,
      @NonNull AppCompatSeekBar sbVolumeAudio, @NonNull AppCompatImageView tivVolumeAudioDown,
      @NonNull AppCompatImageView tivVolumeAudioUp) {
    this.rootView = rootView;
    this.sbVolumeAudio = sbVolumeAudio;
    this.tivVolumeAudioDown = tivVolumeAudioDown;
    this.tivVolumeAudioUp = tivVolumeAudioUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time; this check fails fast because the views
    // must be added to parent before they can be bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching overload: the seek bar and both images become children of parent, which is why
    // parent, not a returned view, is bound next.
    inflater.inflate(R.layout.layout_volume_seek_bar, parent);
      return bind(parent);
  }

  @NonNull
  public static LayoutVolumeSeekBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of lookup is seek bar, then down image, then up image; with several missing, the
      // earliest in this order is the one reported.
      id = R.id.sb_volume_audio;
      AppCompatSeekBar sbVolumeAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeAudio == null) {
        break missingId;
      }

      id = R.id.tiv_volume_audio_down;
      AppCompatImageView tivVolumeAudioDown = ViewBindings.findChildViewById(rootView, id);
      if (tivVolumeAudioDown == null) {
        break missingId;
      }

      id = R.id.tiv_volume_audio_up;
      AppCompatImageView tivVolumeAudioUp = ViewBindings.findChildViewById(rootView, id);
      if (tivVolumeAudioUp == null) {
        break missingId;
      }

      // Reached only when all three views exist.
      return new LayoutVolumeSeekBarBinding(rootView, sbVolumeAudio, tivVolumeAudioDown,
          tivVolumeAudioUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
