/*
 * Binds the recording controller layout, which is inflated straight into a parent, so the parent
 * acts as the binding's root. bind finds the record image and the stop text among the parent's
 * children and throws if either is missing.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class LayoutRecordingControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tivScoreRecord;

  @NonNull
  public final AppCompatTextView tvScoreRecordStop;

  private LayoutRecordingControllerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView tivScoreRecord, @NonNull AppCompatTextView tvScoreRecordStop) {
    this.rootView = rootView;
    this.tivScoreRecord = tivScoreRecord;
    this.tvScoreRecordStop = tvScoreRecordStop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, unlike the detached inflate overloads of the other bindings, since the
    // children are placed directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent to
    // search for them.
    inflater.inflate(R.layout.layout_recording_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecordingControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tiv_score_record;
      AppCompatImageView tivScoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tivScoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_score_record_stop;
      AppCompatTextView tvScoreRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRecordStop == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, because it is whatever container the layout was
      // inflated into.
      return new LayoutRecordingControllerBinding(rootView, tivScoreRecord, tvScoreRecordStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
