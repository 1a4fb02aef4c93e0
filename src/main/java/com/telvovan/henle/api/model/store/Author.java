/*
 * Author model for store data, read from JSON with a localised surname, given name and role that
 * are exposed as plain strings through LocaliseString. It serves both as a HenleAuthor for display
 * and as a Filterable of type AUTHOR, whose predicate keeps library work variants credited to this
 * author by id. Identity for equals and hashCode comes from the role key or hk plus the full name,
 * not from the id alone.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.HenleAuthor;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class Author extends AnalyticsModel<Author> implements HenleAuthor {
  /**
   * Kept here as well as in the superclass so that equals and hashCode can read it directly when
   * no role key is set.
   */
  private String hk;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString surname;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString givenName;
  private String imageurl;
  private boolean searchable;
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString role;
  private String roleKey;

  public Author() {
  }

  /**
   * Wraps each plain string in a LocaliseString and delegates to the localised constructor.
   */
  public Author(Long id, String hk, String surname, String givenName, String role, String roleKey) {
    this(id, hk, new LocaliseString(surname), new LocaliseString(givenName),
        new LocaliseString(role), roleKey);
  }

  public Author(Long id, String hk, LocaliseString surname, LocaliseString givenName,
                LocaliseString role, String roleKey) {
    super(id, hk);
    this.hk = hk;
    this.surname = surname;
    this.givenName = givenName;
    this.role = role;
    this.roleKey = roleKey;
  }

  public String getSurname() {
    return LocaliseString.toString(surname);
  }

  public String getGivenName() {
    return LocaliseString.toString(givenName);
  }

  @Override
  public String getRole() {
    return LocaliseString.toString(role);
  }

  public String getEnRole() {
    return LocaliseString.toEnString(role);
  }

  @Override
  public String getRoleKey() {
    return roleKey;
  }

  @Override
  public String getFullName() {
    // Puts the given name first, so "Ludwig" and "Beethoven" give "Ludwig Beethoven", while
    // getName gives the reversed "Beethoven, Ludwig".
    return getGivenName() + " " + getSurname();
  }

  public boolean isEditor() {
    // Matches only the exact role key "Herausgeber", whatever the localised role text says.
    return "Herausgeber".equals(getRoleKey());
  }

  public boolean isSearchable() {
    return searchable;
  }

  public String getImageurl() {
    return imageurl;
  }

  public String getHk() {
    return hk;
  }

  /*
  * Authors are compared by role key and full name when a role key is present,
  * otherwise by hk and full name.
  */
  @Override public boolean equals(Object object) {
    // A null argument is never equal, and anything that is not an Author falls through to the
    // superclass comparison.
    boolean sameId = true;
    if (object == null) {
      sameId = false;
    } else if (object instanceof Author && roleKey != null) {
      sameId = roleKey.equals(((Author) object).roleKey) && ((Author) object).getFullName()
          .equals(getFullName());
    } else if (object instanceof Author && roleKey == null) {
      sameId = ((Author) object).hk.equals(hk) && ((Author) object).getFullName()
          .equals(getFullName());
    } else {
      sameId = super.equals(object);
    }
    return sameId;
  }

  @Override public int hashCode() {
    // Mirrors equals: it uses the role key plus the full name when a role key exists, otherwise hk
    // plus the full name, so two equal authors share a hash.
    int hash = roleKey != null
        ? roleKey.hashCode() + getFullName().hashCode()
        : hk.hashCode() + getFullName().hashCode();
    return hash;
  }

  @Override
  public String getName() {
    return getSurname() + ", " + getGivenName();
  }

  @Override
  public Filterable.Type getType() {
    return Filterable.Type.AUTHOR;
  }

  @Override
  public Predicate<LibraryWorkVariant> getFilterPredicate() {
    // Matches when any of the variant's authors has this author's id.
    return variant ->
        Stream.of(variant.getAuthors()).anyMatch(author -> author.getId() == getId());
  }
}
