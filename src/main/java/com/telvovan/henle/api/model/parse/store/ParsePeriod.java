/*
 * Represents a composer period parsed from JSON that can filter library works and be converted
 * into a store Period.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.Period;

public class ParsePeriod extends AnalyticsModel<ParsePeriod> implements SupportObject<ParsePeriod, Period> {

  @SerializedName("name") private String name;

  @Override public String getName() {
    return name;
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.PERIOD;
  }

  /**
   * A library work passes when any period of its composer has this period's id. A composer with no
   * periods never matches.
   */
  @Override public Predicate<LibraryWorkVariant> getFilterPredicate() {
    return work -> {
      for (Period period : work.getComposer().getPeriods()) {
        if (period.getId() == getId()) {
          return true;
        }
      }
      return false;
    };
  }

  @Override public ParseObjectConverter<ParsePeriod, Period> getConverter() {
    // Carries the id, analytics key and name over unchanged.
    return () -> new Period(getId(), getAnalyticsKey(), getName());
  }
}
