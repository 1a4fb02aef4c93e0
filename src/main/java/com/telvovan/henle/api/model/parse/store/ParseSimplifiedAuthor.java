/*
 * Models an author parsed from JSON, with a localised given name and surname, usable as a
 * HenleAuthor and convertible into a store Author. Identity rests on the id alone.
 */
package com.telvovan.henle.api.model.parse.store;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HenleAuthor;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.store.Author;

public class ParseSimplifiedAuthor extends HkModel<ParseSimplifiedAuthor> implements SupportObject<ParseSimplifiedAuthor, Author>, HenleAuthor {

  @SerializedName("givenName") @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString givenName;
  @SerializedName("surname") @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString surname;

  /**
   * Puts the given name first and the surname second, joined by one space; each side comes from
   * LocaliseString.toString on the localised value.
   */
  @Override public String getFullName() {
    return getGivenName() + " " + getSurname();
  }

  public String getSurname() {
    return LocaliseString.toString(surname);
  }

  public String getGivenName() {
    return LocaliseString.toString(givenName);
  }

  /**
   * Two authors are equal when both are ParseSimplifiedAuthor with the same id, whatever their hk
   * or names. hashCode hashes that same id, so the two stay consistent in sets and maps.
   */
  @Override public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    return obj instanceof ParseSimplifiedAuthor && ((ParseSimplifiedAuthor) obj).getId() == getId();
  }

  @Override public int hashCode() {
    return Long.valueOf(getId()).hashCode();
  }

  @Override public ParseObjectConverter<ParseSimplifiedAuthor, Author> getConverter() {
    // The surname comes before the given name in the Author arguments, and the last two arguments
    // are passed as null.
    return () -> new Author(
        getId(),
        getHk(),
        getSurname(),
        getGivenName(),
        null, null);
  }

  /**
   * No role is parsed for this author, so both role accessors return null.
   */
  @Override public String getRoleKey() {
    return null;
  }

  @Override public String getRole() {
    return null;
  }

  @Override public long getId() {
    return super.getId();
  }
}
