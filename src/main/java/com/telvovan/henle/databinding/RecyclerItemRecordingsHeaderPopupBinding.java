/*
 * Binds the header row of the recording popup, which holds only a display-name text view under a
 * RecordingPopupHeaderLayout root. inflate builds the layout and passes it to bind, and bind can
 * also be called directly on a view inflated elsewhere. Either way the single child must exist, or
 * bind throws.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.recording.RecordingPopupHeaderLayout;

public final class RecyclerItemRecordingsHeaderPopupBinding implements ViewBinding {
  @NonNull
  private final RecordingPopupHeaderLayout rootView;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  private RecyclerItemRecordingsHeaderPopupBinding(@NonNull RecordingPopupHeaderLayout rootView,
      @NonNull AppCompatTextView tvDisplayName) {
    this.rootView = rootView;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public RecordingPopupHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards, and only when
    // attachToParent is true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.recycler_item_recordings_header_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRecordingsHeaderPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // With only one required view, a failure message from this bind can only name
      // tv_display_name.
      id = R.id.tv_display_name;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The root must be a RecordingPopupHeaderLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RecyclerItemRecordingsHeaderPopupBinding((RecordingPopupHeaderLayout) rootView,
          tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
