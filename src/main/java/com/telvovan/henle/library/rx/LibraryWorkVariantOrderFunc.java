/*
 * Sorts a library list in place by a sort-mode index and returns the same list object.
 */
package com.telvovan.henle.library.rx;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class LibraryWorkVariantOrderFunc implements Func1<List<LibraryWorkVariant>, List<LibraryWorkVariant>> {

    private final int position;

    public LibraryWorkVariantOrderFunc(int position) {
        this.position = position;
    }

    @Override
    public List<LibraryWorkVariant> call(List<LibraryWorkVariant> library) {

        // 0 sorts by recency, 1 by composer, and any other value, negative ones included, by
        // instrumentation. The input must be a mutable list, since it is sorted in place.
        switch (position) {
            case 0:
                Collections.sort(library, LibraryWorkVariant.RECENT_COMPARATOR);
                break;
            case 1:
                Collections.sort(library, LibraryWorkVariant.COMPOSER_COMPARATOR);
                break;
            default:
                Collections.sort(library, LibraryWorkVariant.INSTRUMENTATION_COMPARATOR);
        }

        return library;

    }
}
