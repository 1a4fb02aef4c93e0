/*
 * Binds the activity_recordings layout, exposing its VerticalRecyclerView as the one required
 * child of a LinearLayoutCompat root. Both inflate paths end in bind, and bind can also be called
 * on a root inflated elsewhere. If no vrv_audio_recording_activity view is found, bind throws a
 * NullPointerException that carries that view's resource name.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public final class ActivityRecordingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VerticalRecyclerView vrvAudioRecordingActivity;

  private ActivityRecordingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VerticalRecyclerView vrvAudioRecordingActivity) {
    this.rootView = rootView;
    this.vrvAudioRecordingActivity = vrvAudioRecordingActivity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent: the root gets no parent layout parameters and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recordings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, id can hold only R.id.vrv_audio_recording_activity when the error path
    // is reached.
    missingId: {
      id = R.id.vrv_audio_recording_activity;
      VerticalRecyclerView vrvAudioRecordingActivity = ViewBindings.findChildViewById(rootView, id);
      if (vrvAudioRecordingActivity == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityRecordingsBinding((LinearLayoutCompat) rootView,
          vrvAudioRecordingActivity);
    }
    // Reached only after the break; a successful lookup returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
