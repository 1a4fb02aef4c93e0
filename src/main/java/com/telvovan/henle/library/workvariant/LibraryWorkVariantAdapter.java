/*
 * Sets up the list adapter for library work variants, binding each LibraryWorkVariant to a
 * LibraryWorkVariantLayout row that can be checked.
 */
package com.telvovan.henle.library.workvariant;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;

public class LibraryWorkVariantAdapter extends CheckableReflectionBaseAdapter<LibraryWorkVariantLayout, LibraryWorkVariant> {

    public LibraryWorkVariantAdapter() {
        super(1, LibraryWorkVariantLayout.class);
    }
}
