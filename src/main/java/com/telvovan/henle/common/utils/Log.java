/*
 * Wraps android.util.Log so error and warning entries are written under one fixed tag, each
 * message passing through enhanced first.
 */
package com.telvovan.henle.common.utils;

public final class Log {

    public static final String TAG = "Henle";
    private static final StackTraceElement NOT_FOUND = new StackTraceElement("", "", "", 0);

    private Log() {
    }

    /**
     * Captures the current stack by creating an exception and returns the nearest frame, innermost
     * first, whose class is not Log; NOT_FOUND comes back when every frame belongs to Log.
     */
    private static StackTraceElement determineCaller() {
        RuntimeException exception = new RuntimeException();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            if (!element.getClassName().equals(Log.class.getName())) {
                return element;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Strips the package, so a.b.Foo gives Foo and a.b.Outer$Inner gives Outer$Inner; a name
     * without a dot is returned as is.
     */
    private static String getClassNameOnly(String className) {
        int lastDotIndex = className.lastIndexOf('.');
        if (lastDotIndex == -1) {
            return className;
        } else {
            return className.substring(lastDotIndex + 1);
        }
    }

    public static void e(String message, Exception exception) {
        android.util.Log.e(Log.TAG, enhanced(message), exception);
    }

    public static void e(Exception exception) {
        e("", exception);
    }

    public static void w(String message) {
        android.util.Log.w(Log.TAG, enhanced(message));
    }

    public static void dump(Object object) {
    }

    public static void dumpi(Object object) {
    }

    public static void dumpiLarge(Object object) {
    }

    private static String enhanced(String message) {
        return message;
    }

    public static void i(String msg) {
    }

    public static void pin() {
    }

    public static void pin(String msg) {
    }

    public static void pinError() {
    }

    public static void pinError(String msg) {
    }

    public static void v(String msg) {
    }
}
