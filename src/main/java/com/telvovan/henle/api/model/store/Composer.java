/*
 * Composer model with a localised surname, short surname and given name, plus the periods the
 * composer belongs to. As a Filterable of type COMPOSER, its predicate keeps library work variants
 * whose composer has this composer's id. Period filters read the periods list through getPeriods.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.util.ArrayList;
import java.util.List;

public class Composer extends AnalyticsModel<Composer> {
  private List<Period> periods;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString surname;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString shortSurname;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString givenName;

  public Composer(Long id, String hk, List<Period> periods, LocaliseString surname,
                  LocaliseString shortSurname, LocaliseString givenName) {
    super(id, hk);
    this.periods = periods;
    this.surname = surname;
    this.shortSurname = shortSurname;
    this.givenName = givenName;
  }

  public Composer(Long id, String hk, List<Period> periods, String surname, String shortSurname,
                  String givenName) {
    this(id, hk, periods, new LocaliseString(surname), new LocaliseString(shortSurname),
        new LocaliseString(givenName));
  }

  public String getSurname() {
    return LocaliseString.toString(surname);
  }

  public String getShortSurname() {
    return LocaliseString.toString(shortSurname);
  }

  public String getGivenName() {
    return LocaliseString.toString(givenName);
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.COMPOSER;
  }

  public List<Period> getPeriods() {
    // Returns a copy, so callers can change the list without touching this composer's periods.
    return new ArrayList<>(periods);
  }

  @Override
  public String getName() {
    return getSurname() + ", " + getGivenName();
  }

  public int charSum() {
    // Adds up the char codes of getName(), which has the form "Surname, GivenName", so "A, B"
    // gives 65 + 44 + 32 + 66 = 207.
    int sum = 0;
    for (char c : getName().toCharArray()) {
      sum += c;
    }
    return sum;
  }

  @Override
  public Predicate<LibraryWorkVariant> getFilterPredicate() {
    // Compares only the id of the variant's composer.
    return variant -> variant.getComposer().getId() == getId();
  }
}
