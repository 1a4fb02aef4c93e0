/*
 * A list row that shows a ScoreSelectableItem's name, with a check image and a highlight color
 * when the item is selected. onFinishInflate binds the child views through view binding, and
 * update relies on them. A row built with a constructor alone never runs onFinishInflate, so its
 * fields stay null and update would fail. Rows should therefore come from inflate or from layout
 * XML.
 */
package com.telvovan.henle.score.popup.metronome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerItemMetronomeTempoBinding;
import com.telvovan.henle.score.ui.ScoreSelectableItem;

public class MetronomeTempoItemLayout extends ConstraintLayout implements
    RecyclerItem<ScoreSelectableItem> {

  TextView itemName;
  View checkedImage;

  public MetronomeTempoItemLayout(Context context) {
    super(context);
  }

  public MetronomeTempoItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MetronomeTempoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static MetronomeTempoItemLayout inflate(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because the RecyclerView adds the row itself.
    return RecyclerItemMetronomeTempoBinding.inflate(inflater, parent, false).getRoot();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // bind looks up the children of this already-inflated view rather than inflating again.
    RecyclerItemMetronomeTempoBinding binding = RecyclerItemMetronomeTempoBinding.bind(this);
    itemName = binding.tvNameItem;
    checkedImage = binding.tivItem;
  }

  @Override public void update(ScoreSelectableItem scoreSelectableItem) {
    updateLayout(scoreSelectableItem);
  }

  @Override
  public void update(ScoreSelectableItem scoreSelectableItem,
      ClickListener<ScoreSelectableItem> clickListener) {
    // The click listener is ignored, so both overloads render the row the same way.
    updateLayout(scoreSelectableItem);
  }

  private void updateLayout(ScoreSelectableItem scoreSelectableItem) {
    itemName.setText(scoreSelectableItem.getName());
    if (scoreSelectableItem.isSelected()) {
      checkedImage.setVisibility(VISIBLE);
      itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHenleBlue));
    } else {
      // GONE removes the check image from layout instead of only hiding it.
      checkedImage.setVisibility(GONE);
      itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    }
  }
}
