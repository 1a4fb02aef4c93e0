/*
 * Data-free list item whose only job is to report the bottom-library-list type, which
 * SearchAdapter renders as a footer.
 */
package com.telvovan.henle.common.search.model;

import com.telvovan.henle.api.model.ListItem;

public class BottomLibraryList implements ListItem {

    public BottomLibraryList() {}

    @Override
    public Type getType() {
        return Type.BOTTOM_LIBRARY_LIST;
    }
}
