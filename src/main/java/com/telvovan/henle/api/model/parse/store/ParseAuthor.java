/*
 * Author parsed from JSON: a localised surname and given name, read through a custom Gson adapter,
 * plus role, role key and analytics key. It converts to an Author through a converter that runs
 * lazily, and equality depends on the role key and full name.
 */
package com.telvovan.henle.api.model.parse.store;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HenleAuthor;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.store.Author;

import java.util.Objects;

public class ParseAuthor extends HkModel<ParseAuthor> implements SupportObject<ParseAuthor, Author>, HenleAuthor {

    @SerializedName("surname")
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString surname;

    @SerializedName("givenName")
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString givenName;

    @SerializedName("role")
    private String role;
    @SerializedName("roleKey")
    private String roleKey;

    @SerializedName("analyticsKey")
    private String analyticsKey;

    public String getSurname() {
        return LocaliseString.toString(surname);
    }

    public String getGivenName() {
        return LocaliseString.toString(givenName);
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    @Override
    public String getRole() {
        return role;
    }

    @Override
    public String getRoleKey() {
        return roleKey;
    }

    @Override
    public ParseObjectConverter<ParseAuthor, Author> getConverter() {
        // The Author is built only when convert() runs, from the field values at that time.
        return () -> new Author(getId(), getHk(), getSurname(), getGivenName(), getRole(), getRoleKey());
    }

    @Override
    public String getFullName() {
        // Given name, a space, then surname: given name "A" and surname "B" give "A B".
        return getGivenName() + " " + getSurname();
    }

    /**
     * Two ParseAuthors are equal when their role keys match, including both being null, and their
     * full names match; IDs and HKs are ignored. Any other type falls back to the parent's
     * equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof ParseAuthor) {
            ParseAuthor objAuthor = (ParseAuthor) obj;
            return Objects.equals(objAuthor.roleKey, this.roleKey) && objAuthor.getFullName().equals(this.getFullName());
        }

        return super.equals(obj);
    }

    /**
     * Matches equals: hashes the full name and adds the role key's hash when a role key is set.
     */
    @Override
    public int hashCode() {
        if (roleKey == null) return getFullName().hashCode();
        return roleKey.hashCode() + getFullName().hashCode();
    }
}
