/*
 * Marks objects that a list can show. The row type says whether a row is a bundle, a work variant,
 * a load-more row, a count row or a bottom row.
 */
package com.telvovan.henle.api.model;

import java.io.Serializable;

public interface ListItem extends Serializable {
    
    Type getType();

    enum Type {
        BUNDLE,
        WORK_VARIANT,
        LOAD_MORE_BUNDLES,
        LOAD_MORE_WORK_VARIANTS,
        BUNDLE_COUNT,
        WORK_VARIANT_COUNT, 
        BOTTOM_STORE_LIST,
        BOTTOM_LIBRARY_LIST,
        WORK_VARIANT_LIBRARY, NONE
        
    }
}
