/*
 * Binds RecordingControllerView's recording image and stop button from its view tree and releases
 * both references on unbind; binding happens once in a constructor, and unbind may run only once
 * after it.
 */
package com.telvovan.henle.score.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

@SuppressWarnings("PMD")
public class RecordingControllerView_ViewBinding implements Unbinder {
  private RecordingControllerView target;

  public RecordingControllerView_ViewBinding(RecordingControllerView target) {
    this(target, target);
  }

  public RecordingControllerView_ViewBinding(RecordingControllerView target, View source) {
    this.target = target;

    // The image is checked to be an AppCompatImageView, while the stop button is kept as a plain
    // View with no cast.
    target.recordingImage =
        Utils.findRequiredViewAsType(
            source, R.id.tiv_score_record, "field 'recordingImage'", AppCompatImageView.class);
    target.stopRecordingButton =
        Utils.findRequiredView(source, R.id.tv_score_record_stop, "field 'stopRecordingButton'");
  }

  @Override
  public void unbind() {
    RecordingControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingImage = null;
    target.stopRecordingButton = null;
  }
}
