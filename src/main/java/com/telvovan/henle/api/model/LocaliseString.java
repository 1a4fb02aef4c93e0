/*
 * Text that is either one plain value or a map from language codes to text. The JSON adapter fills
 * exactly one of the two. toString returns the plain value when no map is set; otherwise it picks
 * the entry for the default locale and falls back to "en".
 */
package com.telvovan.henle.api.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LocaliseString implements Serializable {

    private Map<String, String> values;
    private String value;

    public LocaliseString() {
    }

    public LocaliseString(String value) {
        this.value = value;
    }

    /**
     * If both fields are somehow set, the map wins and the plain value is ignored.
     */
    @Override
    public String toString() {
        if (values == null) {
            return value;
        }
        return toString(Locale.getDefault());
    }

    void setStringValue(String value) {
        this.value = value;
    }

    void setStringValueMap(Map<String, String> values) {
        this.values = values;
    }

    public static String toString(LocaliseString localiseString) {
        return localiseString == null ? null : localiseString.toString();
    }

    public static String toEnString(LocaliseString localiseString) {
        return localiseString == null ? null : localiseString.toEnString();
    }

    /**
     * Returns "" when there is no map, even if a plain value is set. Returns null when the map
     * lacks an "en" key.
     */
    public String toEnString() {
        if (values == null || values.size() == 0) {
            return "";
        }
        return values.get("en");
    }

    /**
     * Example: with {en: "Sonata", de: "Sonate"}, German gives "Sonate" and French falls back to
     * "Sonata". If "en" is also missing, the result is null.
     */
    public String toString(Locale locale) {
        if (values == null || values.size() == 0) {
            return "";
        }
        String result = values.get("en");
        return values.containsKey(locale.getLanguage().toLowerCase()) ? values.get(locale.getLanguage().toLowerCase()) : result;
    }

    public boolean isMap() {
        return values != null;
    }

    /**
     * A fresh empty set is returned rather than null, so callers can always iterate.
     */
    public Set<Map.Entry<String, String>> getValues() {
        if (values == null) {
            return new HashMap<String, String>().entrySet();
        }
        return values.entrySet();
    }

    /**
     * Drops every non-English entry whose text equals the English text. The keys are collected
     * into a list first, so the map is not modified while it is being iterated. Example: {en:
     * "Sonata", de: "Sonata", fr: "Sonate"} keeps en and fr. Lookups for de then fall back to en,
     * which gives the same text.
     */
    public void removeDuplicates() {
        if (values == null) {
            return;
        }
        String enValue = values.get("en");
        if (enValue == null) {
            return;
        }
        Stream.of(
                Stream.of(values.entrySet())
                        .filter(entry -> !"en".equalsIgnoreCase(entry.getKey()) && enValue.equals(entry.getValue()))
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList())
        ).forEach(stringStringMap -> values.remove(stringStringMap));
    }
}
