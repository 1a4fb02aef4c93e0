/*
 * Instrument model with a localised name, used as an INSTRUMENT filter that keeps library work
 * variants whose instrumentation has this id.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class Instrumentation extends AnalyticsModel<Instrumentation> {
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString name;

  public Instrumentation() {
  }

  public Instrumentation(Long id, String hk, LocaliseString name) {
    super(id, hk);
    this.name = name;
  }

  public Instrumentation(Long id, String hk, String name) {
    // Wraps the plain name in a LocaliseString.
    this(id, hk, new LocaliseString(name));
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.INSTRUMENT;
  }

  @Override
  public Predicate<LibraryWorkVariant> getFilterPredicate() {
    return variant -> variant.getInstrumentation().getId() == getId();
  }

  @Override
  public String getName() {
    return LocaliseString.toString(name);
  }

  public int charSum() {
    int sum = 0;
    // Sums the char codes of the localised name, so "Oboe" gives 79 + 98 + 111 + 101 = 389; the
    // name is fetched again on each step of the loop.
    for (int i = 0; i < getName().length(); i++) {
      sum += getName().charAt(i);
    }
    return sum;
  }
}
