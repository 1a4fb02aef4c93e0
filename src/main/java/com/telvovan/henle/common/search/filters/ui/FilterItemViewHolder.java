/*
 * Shows one selectable filter in an expandable list and keeps its checked state in step with a
 * shared SearchQueryBuilder. Tapping the row toggles the filter in the builder and posts an
 * APIEvent on the injected event bus.
 */
package com.telvovan.henle.common.search.filters.ui;

import android.view.View;
import android.widget.CheckedTextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.search.SearchQueryBuilder;
import com.telvovan.henle.api.model.store.Difficulty;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.search.model.APIEvent;
import com.telvovan.henle.common.services.EventBus;

import javax.inject.Inject;

public class FilterItemViewHolder extends ChildViewHolder {

    @Inject EventBus eventBus;

    CheckedTextView textView;
    SearchQueryBuilder searchQueryBuilder;

    public FilterItemViewHolder(View itemView, SearchQueryBuilder searchQueryBuilder) {
        super(itemView);

        // Injection must run before any click, since the click handler posts through eventBus.
        ComponentsManager.get().getAppComponent().inject(this);

        this.searchQueryBuilder = searchQueryBuilder;

        textView = (CheckedTextView) itemView.findViewById(R.id.tv_filter_item);
    }

    public void update(Filterable item) {

        // Difficulty items show level and name through a formatted string resource; every other
        // type shows just its name.
        if (item.getType() == Filterable.Type.DIFFICULTY) {
            Difficulty difficulty = (Difficulty) item;
            textView.setText(textView.getContext().getString(R.string.difficulty_filter, difficulty.getLevel(), difficulty.getName()));
        } else {
            textView.setText(item.getName());
        }

        // The checked state comes from the builder's current filters rather than from the view, so
        // a reused holder shows the right mark for its new item.
        textView.setChecked(containsItem(item));

        textView.setOnClickListener(v -> {
            textView.setChecked(!textView.isChecked());

            if (textView.isChecked()) {
                searchQueryBuilder.addFilter(item);
            } else {
                searchQueryBuilder.removeFilter(item);
            }

            eventBus.post(new APIEvent());
        });
    }

    private boolean containsItem(Filterable item) {
        return searchQueryBuilder.build().contains(item);
    }
}
