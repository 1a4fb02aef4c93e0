/*
 * Row view for one selectable fingering entry: inflate builds it from its binding and wires the
 * check mark and name views, and both update overloads render the item the same way. A null name
 * shows a localized no-fingering label, and a selected item shows the check mark with its name in
 * the highlight color.
 */
package com.telvovan.henle.score.popup.fingering;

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
import com.telvovan.henle.databinding.RecyclerItemFingeringBinding;
import com.telvovan.henle.score.ui.ScoreSelectableItem;

public class FingeringItemLayout extends ConstraintLayout implements RecyclerItem<ScoreSelectableItem> {
    View checkedImage;
    TextView itemName;

    public FingeringItemLayout(Context context) {
        super(context);
    }

    public FingeringItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingeringItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this factory sets checkedImage and itemName, so rows must come from here for update to
     * work.
     */
    public static FingeringItemLayout inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerItemFingeringBinding binding = RecyclerItemFingeringBinding.inflate(inflater, parent, false);
        FingeringItemLayout view = binding.getRoot();
        view.checkedImage = binding.tivItem;
        view.itemName = binding.tvNameItem;
        return view;
    }

    @Override
    public void update(ScoreSelectableItem item) {
        updateLayout(item);
    }

    @Override
    public void update(ScoreSelectableItem item, ClickListener<ScoreSelectableItem> longClickListener) {
        updateLayout(item);
    }

    private void updateLayout(ScoreSelectableItem item) {
        // A null name gets the string resource label instead; FingeringNoFingering returns null
        // from getName.
        if (item.getName() == null) {
            itemName.setText(getContext().getString(R.string.score_fingering_no_fingering));
        } else {
            itemName.setText(item.getName());
        }
        // Both branches set visibility and color, so a recycled row never keeps the look of its
        // previous item.
        if(item.isSelected()) {
            checkedImage.setVisibility(VISIBLE);
            itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHenleBlue));
        } else {
            checkedImage.setVisibility(GONE);
            itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        }
    }
}
