/*
 * Contract for items the library list can be filtered by, such as query, composer, period,
 * instrument, tag, difficulty or author. Each item supplies a predicate over library work
 * variants, and items are comparable for sorting.
 */
package com.telvovan.henle.api.model;

import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.Serializable;

public interface Filterable extends Serializable, Comparable<Filterable> {

    enum Type implements Serializable {
        QUERY,
        COMPOSER,
        PERIOD,
        INSTRUMENT,
        TAG,
        DIFFICULTY,
        AUTHOR,
        UNKNOWN;
    }

    long getId();

    String getName();

    Predicate<LibraryWorkVariant> getFilterPredicate();

    Type getType();

}
