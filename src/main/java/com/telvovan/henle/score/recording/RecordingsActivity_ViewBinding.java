/*
 * Extends the base activity binding to add the recordings list. The superclass binds its views
 * first, then this class stores the VerticalRecyclerView in audiosRecyclerView. On unbind it
 * clears that field before handing over to the superclass.
 */
package com.telvovan.henle.score.recording;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class RecordingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordingsActivity target;

  @UiThread
  public RecordingsActivity_ViewBinding(RecordingsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingsActivity_ViewBinding(RecordingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.audiosRecyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_audio_recording_activity, "field 'audiosRecyclerView'", VerticalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before super.unbind so a repeated call throws here, before the superclass reaches its
    // own check.
    this.target = null;

    target.audiosRecyclerView = null;

    super.unbind();
  }
}
