/*
 * Instrumentation parsed from JSON. It works as an INSTRUMENT filter over library work variants
 * and converts to an Instrumentation with its ID, analytics key and name.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.Instrumentation;

public class ParseInstrumentation extends AnalyticsModel<ParseInstrumentation> implements SupportObject<ParseInstrumentation, Instrumentation> {

    @SerializedName("name")
    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Filterable.Type getType() {
        return Filterable.Type.INSTRUMENT;
    }

    @Override
    public Predicate<LibraryWorkVariant> getFilterPredicate() {
        // Keeps a work variant when its instrumentation ID equals this one's ID; the name plays no
        // part in the match.
        return workVariant -> workVariant.getInstrumentation().getId() == getId();
    }

    @Override
    public ParseObjectConverter<ParseInstrumentation, Instrumentation> getConverter() {
        return () -> new Instrumentation(getId(), getAnalyticsKey(), getName());
    }
}
