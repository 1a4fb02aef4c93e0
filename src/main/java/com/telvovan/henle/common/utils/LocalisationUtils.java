/*
 * Maps the device language onto one of the five languages the app supports, falling back to
 * English.
 */
package com.telvovan.henle.common.utils;

import java.util.Locale;

public final class LocalisationUtils {

    private LocalisationUtils() {
    }

    /**
     * Any other language, for example fr, yields the language of Locale.UK, which is en.
     */
    public static String getSupportedLanguage() {
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language) || "de".equals(language) || "zh".equals(language) || "ja".equals(language) || "ko".equals(language)) {
            return language;
        } else {
            return Locale.UK.getLanguage();
        }
    }

    /**
     * Only Chinese is rewritten, zh becoming zh-Hans; the other four codes pass through.
     */
    public static String getHenleLanguage() {
        String language = getSupportedLanguage();
        if ("zh".equals(language)) {
            language = "zh-Hans";
        }

        return language;
    }

    public static String getDefaultLanguageCode() {
        return "en";
    }
}
