/*
 * Formats a date for display as two-digit day, short month name in the device locale, four-digit
 * year and 24-hour time, or returns an empty string for null.
 */
package com.telvovan.henle.common.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public final class DateUtils {

    private DateUtils() {
    }

    @NonNull
    public static String getFormattedDate(Date date) {
        if (date == null) {
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
        return dateFormat.format(date);
    }
}
