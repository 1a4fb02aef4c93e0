/*
 * Shows the title of a filter section header and turns its arrow icon to show whether the section
 * is expanded.
 */
package com.telvovan.henle.common.search.filters.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.telvovan.henle.R;
import com.telvovan.henle.common.search.filters.FilterSection;

public class FilterSectionViewHolder extends ParentViewHolder {

    private final TextView textView;
    private final AppCompatImageView arrow;

    public FilterSectionViewHolder(View itemView) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.tv_filter_section);
        arrow = (AppCompatImageView) itemView.findViewById(R.id.iv_filter_section_arrow);
    }

    public void update(FilterSection item) {
        textView.setText(item.getTitle());
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The parent's state is updated first, then the arrow is set directly with no animation:
        // 180 degrees when expanded, 0 when collapsed.
        super.setExpanded(expanded);
        if (expanded) {
            arrow.setRotation(180f);
        } else {
            arrow.setRotation(0f);
        }
    }
}
