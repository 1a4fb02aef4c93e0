/*
 * Filter chip that shows a Filterable's label on a background picked by its filter type. Chips are
 * created through inflate from the chip layout without being attached, then filled with update.
 * The title view is looked up once inflation finishes, so update only works on inflated chips.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Difficulty;
import com.telvovan.henle.databinding.ViewChipBinding;

public class ChipView extends RelativeLayout {

    TextView title;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ChipView inflate(ViewGroup parent) {
        // Passing false leaves adding the chip to the parent to the caller, while the parent still
        // supplies the layout params.
        return ViewChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.tv_title);
    }

    public void update(Filterable filterable) {
        // Difficulty chips format level and name together through the difficulty_filter string,
        // and every other type shows only its name.
        if (filterable instanceof Difficulty) {
            title.setText(getContext().getString(R.string.difficulty_filter, ((Difficulty) filterable).getLevel(),
                    ((Difficulty) filterable).getName()));
        } else {
            title.setText(filterable.getName());
        }
        switch (filterable.getType()) {
            case PERIOD:
                setBackgroundResource(R.drawable.chip_period);
                break;
            case INSTRUMENT:
                setBackgroundResource(R.drawable.chip_instrument);
                break;
            case COMPOSER:
                setBackgroundResource(R.drawable.chip_composer);
                break;
            case DIFFICULTY:
                setBackgroundResource(R.drawable.chip_difficulty);
                break;
            case QUERY:
                setBackgroundResource(R.drawable.chip_blue);
                break;
            case AUTHOR:
                setBackgroundResource(R.drawable.chip_author);
                break;
            // Types without a case keep whatever background the chip already had, including one
            // set by a previous update.
            default:
                break;
        }
    }
}
