/*
 * Connects one recording row, RecordingItemLayout, to its child views. A play/stop image, title,
 * duration and instrumentation texts, and a progress indicator are stored on the target. The
 * play/stop, share and delete views each forward debounced clicks to playStopAudioClick,
 * shareAudioClick or deleteAudioClick. Of these three, only play/stop is also a field; share and
 * delete are reachable only through this binding. unbind clears the five fields, removes the three
 * click listeners, and throws IllegalStateException on a second call.
 */
package com.telvovan.henle.score.recording.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvovan.henle.R;

public class RecordingItemLayout_ViewBinding implements Unbinder {
  private RecordingItemLayout target;

  private View playStopView;

  private View shareView;

  private View deleteView;

  @UiThread
  public RecordingItemLayout_ViewBinding(RecordingItemLayout target) {
    // Views are looked up inside the row itself, so one binding serves exactly one row.
    this(target, target);
  }

  @UiThread
  public RecordingItemLayout_ViewBinding(final RecordingItemLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tiv_play_stop_audio, "field 'playStopImage' and method 'playStopAudioClick'");
    target.playStopImage = Utils.castView(view, R.id.tiv_play_stop_audio, "field 'playStopImage'", ImageView.class);
    playStopView = view;
    // Debounced, so a second tap that lands before the posted re-enable runs is dropped and
    // playStopAudioClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playStopAudioClick();
      }
    });
    target.titleAudio = Utils.findRequiredViewAsType(source, R.id.tv_title_audio, "field 'titleAudio'", TextView.class);
    target.durationAudio = Utils.findRequiredViewAsType(source, R.id.tv_duration_audio, "field 'durationAudio'", TextView.class);
    target.instrumentation = Utils.findRequiredViewAsType(source, R.id.tv_instrumentation_audio, "field 'instrumentation'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_audio_playing, "field 'progressBar'", LinearProgressIndicator.class);
    // Share has no field on the target, and shareView is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tiv_share_audio, "method 'shareAudioClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareAudioClick();
      }
    });
    // Delete also has no field, so deleteView exists only to let unbind detach this listener.
    view = Utils.findRequiredView(source, R.id.tiv_delete_audio, "method 'deleteAudioClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteAudioClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playStopImage = null;
    target.titleAudio = null;
    target.durationAudio = null;
    target.instrumentation = null;
    target.progressBar = null;

    // Detaching the listeners stops later clicks on the row from reaching a target whose fields
    // are now null.
    playStopView.setOnClickListener(null);
    playStopView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
