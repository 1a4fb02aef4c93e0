/*
 * Composer parsed from JSON. It acts as a COMPOSER filter over library work variants and as the
 * source for the Composer model. Its periods are converted one by one, each through its own
 * converter, when the composer is converted.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Period;

import java.util.ArrayList;
import java.util.List;

public class ParseComposer extends AnalyticsModel<ParseComposer> implements SupportObject<ParseComposer, Composer> {
    @SerializedName("periods")
    private List<ParsePeriod> periods = new ArrayList<>();
    @SerializedName("surname")
    private String surname;
    @SerializedName("givenName")
    private String givenName;

    public String getSurname() {
        return surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public List<ParsePeriod> getPeriods() {
        return periods;
    }

    @Override
    public ParseObjectConverter<ParseComposer, Composer> getConverter() {
        // The work happens inside convert(), so the periods are read and converted at that point,
        // not when the converter is created.
        return () -> {
            List<Period> convertedPeriods = new ArrayList<>();
            Stream.of(getPeriods()).forEach(p -> convertedPeriods.add(p.getConverter().convert()));
            return new Composer(getId(), getAnalyticsKey(), convertedPeriods, getSurname(), getSurname(), getGivenName());
        };
    }

    @Override
    public String getName() {
        // Surname first, then given name: surname "B" and given name "A" give "B, A".
        return getSurname() + ", " + getGivenName();
    }

    @Override
    public Filterable.Type getType() {
        return Filterable.Type.COMPOSER;
    }

    @Override
    public Predicate<LibraryWorkVariant> getFilterPredicate() {
        // Matches a library work variant when the ID of its composer equals this composer's ID.
        return workVariant -> workVariant.getComposer().getId() == getId();
    }
}
