/*
 * Adapter for the recordings list that chooses a row layout by each item's type: 0 gives a header
 * row and any other value an audio row. The listener from setClickListener is passed to each row
 * when it binds, so rows bound before it is set receive null.
 */
package com.telvovan.henle.score.popup.recording;

import android.view.ViewGroup;

import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.score.recording.RecordingItem;
import com.telvovan.henle.score.recording.ui.RecordingItemLayout;

public class RecordingPopupAdapter
    extends BaseAdapter<ConcreteViewHolder<RecordingItem>, RecordingItem> {
  private RecordingItemLayout.AudioCustomLayoutListener clickListener;

  @Override
  public ConcreteViewHolder<RecordingItem> onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      return new ConcreteViewHolder<>(RecordingPopupHeaderLayout.inflate(parent));
    } else {
      return new ConcreteViewHolder<>(RecordingItemLayout.inflate(parent));
    }
  }

  @Override
  public void onBindViewHolder(ConcreteViewHolder<RecordingItem> holder, int position) {
    holder.update(getItem(position), clickListener);
  }

  @Override
  public int getItemViewType(int position) {
    // The fetcher sets type 0 for headers and 1 for recordings.
    return getItem(position).getType();
  }

  public void setClickListener(RecordingItemLayout.AudioCustomLayoutListener clickListener) {
    this.clickListener = clickListener;
  }
}
