/*
 * Free-text search term used as a QUERY filter; it always reports id -1. Its predicate matches a
 * library work variant when the lowercased term is a substring of any of several title fields, the
 * key or the opus.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class Query implements Filterable {

  private final String name;

  public Query(String name) {
    this.name = name;
  }

  @Override public String getName() {
    return name;
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.QUERY;
  }

  @Override public Predicate<LibraryWorkVariant> getFilterPredicate() {
    return variant -> {
      // Matching ignores case on both sides, so "sonata" matches the title "Piano Sonata"; the
      // title is lowercased directly, while the other fields go through getSearchableText, which
      // turns null into "".
      final String subStr = getName().toLowerCase();
      if (variant.getTitle().toLowerCase().contains(subStr))
        return true;
      if (getSearchableText(variant.getBundleTitle()).contains(subStr))
        return true;
      if (getSearchableText(variant.getShortTitle()).contains(subStr))
        return true;
      if (getSearchableText(variant.getSortTitle()).contains(subStr))
        return true;
      if (getSearchableText(variant.getKey()).contains(subStr))
        return true;
      if (getSearchableText(variant.getOpus()).contains(subStr))
        return true;
      return false;
    };
  }

  private String getSearchableText(String text) {
    if (text == null || text.length() == 0) {
      return "";
    } else {
      return text.toLowerCase();
    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Query query = (Query) o;

    // Two queries are equal when their names are equal, including when both are null.
    return !(name != null ? !name.equals(query.name) : query.name != null);

  }

  @Override public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  @Override public int compareTo(Filterable filterable) {
    if (filterable instanceof Query) {
      // Queries sort alphabetically by name, and against other Filterable types the result is 0.
      return name.compareTo(((Query) filterable).name);
    }
    return 0;
  }

  @Override public long getId() {
    return -1;
  }
}
