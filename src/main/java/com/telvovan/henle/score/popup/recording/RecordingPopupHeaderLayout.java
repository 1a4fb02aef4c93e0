/*
 * Header row for the recordings list that shows the "my recordings" string formatted with the part
 * name of the item's library work variant. The text view is bound in onFinishInflate, so rows must
 * be created through inflate or layout XML for update to work.
 */
package com.telvovan.henle.score.popup.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerItemRecordingsHeaderPopupBinding;
import com.telvovan.henle.score.recording.RecordingItem;

public class RecordingPopupHeaderLayout extends FrameLayout
    implements RecyclerItem<RecordingItem> {

  TextView displayName;

  public RecordingPopupHeaderLayout(@NonNull Context context) {
    super(context);
  }

  public RecordingPopupHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RecordingPopupHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RecordingPopupHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static RecordingPopupHeaderLayout inflate(ViewGroup parent) {
    return RecyclerItemRecordingsHeaderPopupBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false)
        .getRoot();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    displayName = RecyclerItemRecordingsHeaderPopupBinding.bind(this).tvDisplayName;
  }

  @Override
  public void update(RecordingItem recordingItem) {
    // Delegates with a null listener, which the header never uses.
    update(recordingItem, null);
  }

  @Override
  public void update(RecordingItem recordingItem, ClickListener<RecordingItem> clickListener) {
    // Needs a non-null library work variant on the item; the fetcher sets one on every header it
    // builds.
    displayName.setText(getContext().getString(R.string.my_recordings,
        recordingItem.getLibraryWorkVariant().getPartName()));
  }
}
