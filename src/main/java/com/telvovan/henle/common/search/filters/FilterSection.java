/*
 * One titled group of filter entries, acting as an expandable parent whose children are its
 * Filterable items.
 */
package com.telvovan.henle.common.search.filters;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.telvovan.henle.api.model.Filterable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterSection implements Serializable, ParentListItem {

    private final String title;
    private final List<Filterable> list;

    public FilterSection() {
        title = "";
        list = new ArrayList<>();
    }

    public FilterSection(String section, List<Filterable> list) {
        this.title = section;
        this.list = list;
        // Sorts the given list in place by Filterable's natural order, so the caller's list is
        // reordered too. FilterSectionFunc passes a fresh copy, so its source lists keep their
        // order.
        Collections.sort(this.list);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<Filterable> getChildItemList() {
        return list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
