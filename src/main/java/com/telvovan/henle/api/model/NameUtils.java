/*
 * Turns composer and author lists into arrays of display names and joins such arrays with ", ".
 * Each array builder returns a one-element array holding "" for a null or empty list, never an
 * empty array. Passing that result to flattenedNames therefore gives "".
 */
package com.telvovan.henle.api.model;

import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;

import java.util.List;

public final class NameUtils {
    private NameUtils() {

    }

    public static String[] fullNames(List<Composer> composers) {
        if (composers == null || composers.size() == 0) {
            // A single empty name rather than an empty array, so callers can read element 0.
            return new String[]{""};
        }
        String[] names = new String[composers.size()];
        for (int i = 0; i < composers.size(); i++) {
            Composer c = composers.get(i);
            // Given name, a space, then surname, in list order.
            names[i] = c.getGivenName() + " " + c.getSurname();
        }
        return names;
    }

    public static String[] shortNames(List<Composer> composers) {
        if (composers == null || composers.size() == 0) {
            return new String[]{""};
        }
        String[] names = new String[composers.size()];
        for (int i = 0; i < composers.size(); i++) {
            Composer c = composers.get(i);
            // Only the short surname is used, one entry per composer.
            names[i] = c.getShortSurname();
        }
        return names;
    }

    /**
     * Same format as fullNames, applied to authors.
     */
    public static String[] names(List<Author> authors) {
        if (authors == null || authors.size() == 0) {
            return new String[]{""};
        }
        String[] names = new String[authors.size()];
        for (int i = 0; i < authors.size(); i++) {
            Author a = authors.get(i);
            names[i] = a.getGivenName() + " " + a.getSurname();
        }
        return names;
    }

    /**
     * Example: ["A", "B", "C"] becomes "A, B, C", and ["A"] comes back unchanged. A null or empty
     * array gives "".
     */
    public static String flattenedNames(String[] composers) {
        if (composers == null || composers.length == 0) {
            return "";
        }
        if (composers.length == 1) {
            return composers[0];
        }
        String compositeComposers = composers[0];
        for (int i = 1; i < composers.length; i++) {
            compositeComposers += ", " + composers[i];
        }
        return compositeComposers;
    }

}
