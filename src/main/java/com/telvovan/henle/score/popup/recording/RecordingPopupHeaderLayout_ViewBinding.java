/*
 * Looks up the header's display-name TextView in a source view, stores it on a
 * RecordingPopupHeaderLayout, and nulls it on unbind, which may be called only once.
 */
package com.telvovan.henle.score.popup.recording;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class RecordingPopupHeaderLayout_ViewBinding implements Unbinder {
  private RecordingPopupHeaderLayout target;

  public RecordingPopupHeaderLayout_ViewBinding(RecordingPopupHeaderLayout target) {
    this(target, target);
  }

  public RecordingPopupHeaderLayout_ViewBinding(RecordingPopupHeaderLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so construction fails early
    // rather than later on a null field.
    target.displayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'displayName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordingPopupHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayName = null;
  }
}
