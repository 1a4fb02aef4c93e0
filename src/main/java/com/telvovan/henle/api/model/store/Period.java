/*
 * Musical period model with a localised name, used as a PERIOD filter over library work variants.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class Period extends AnalyticsModel<Period> {
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString name;

  public Period() {
  }

  public Period(Long id, String hk, LocaliseString name) {
    super(id, hk);
    this.name = name;
  }

  public Period(Long id, String hk, String name) {
    // Wraps the plain name in a LocaliseString.
    this(id, hk, new LocaliseString(name));
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.PERIOD;
  }

  @Override
  public Predicate<LibraryWorkVariant> getFilterPredicate() {
    return variant -> {
      // A variant matches when its composer lists a period with this period's id; getPeriods
      // returns a copy, so the loop cannot change the composer.
      for (Period period : variant.getComposer().getPeriods()) {
        if (period.getId() == getId())
          return true;
      }
      return false;
    };
  }

  @Override
  public String getName() {
    return LocaliseString.toString(name);
  }
}
