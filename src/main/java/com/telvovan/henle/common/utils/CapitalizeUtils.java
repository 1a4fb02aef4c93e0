package com.telvovan.henle.common.utils;

import java.util.Locale;

public final class CapitalizeUtils {

    private CapitalizeUtils() {
    }

    /**
     * "easy" gives "Easy". Null or empty text comes back as is.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * "piano score" gives "Piano Score"; the spaces are kept.
     */
    public static String capitalizeEachWord(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
