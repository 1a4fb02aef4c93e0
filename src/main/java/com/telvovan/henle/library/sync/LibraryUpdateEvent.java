/*
 * Immutable event holding one LibraryWorkVariant, which readers get back unchanged through the
 * getter; the constructor does not check it for null.
 */
package com.telvovan.henle.library.sync;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class LibraryUpdateEvent {
  private final LibraryWorkVariant libraryWorkVariant;

  public LibraryUpdateEvent(LibraryWorkVariant libraryWorkVariant) {
    this.libraryWorkVariant = libraryWorkVariant;
  }

  public LibraryWorkVariant getLibraryWorkVariant() {
    return libraryWorkVariant;
  }
}
