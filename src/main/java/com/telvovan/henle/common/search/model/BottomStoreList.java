/*
 * Data-free list item that reports the bottom-store-list type, which SearchAdapter maps to its
 * store footer view.
 */
package com.telvovan.henle.common.search.model;

import com.telvovan.henle.api.model.ListItem;

public class BottomStoreList implements ListItem {

    public BottomStoreList() {
    }

    @Override
    public Type getType() {
        return Type.BOTTOM_STORE_LIST;
    }
}
