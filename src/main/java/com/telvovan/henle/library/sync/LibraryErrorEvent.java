/*
 * Event pairing a Throwable with an optional work variant. The one-argument constructor leaves the
 * variant null, and hasLibraryWorkVariant tells receivers whether it is set.
 */
package com.telvovan.henle.library.sync;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class LibraryErrorEvent {

    private final LibraryWorkVariant libraryWorkVariant;
    private final Throwable throwable;

    /**
     * No variant is known here, so the variant field is null and hasLibraryWorkVariant returns
     * false.
     */
    public LibraryErrorEvent(Throwable throwable) {
        this(null, throwable);
    }

    public LibraryErrorEvent(LibraryWorkVariant libraryWorkVariant, Throwable throwable) {
        this.libraryWorkVariant = libraryWorkVariant;
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public LibraryWorkVariant getLibraryWorkVariant() {
        return libraryWorkVariant;
    }

    /**
     * Callers should check this before using getLibraryWorkVariant, which may return null.
     */
    public boolean hasLibraryWorkVariant() {
       return libraryWorkVariant != null;
    }
}
