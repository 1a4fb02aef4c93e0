/*
 * Immutable, serializable event that carries one library work variant. The constructor sets it
 * once and the getter returns it.
 */
package com.telvovan.henle.library.events;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.Serializable;

public class OpenStoreEvent implements Serializable {

    private final LibraryWorkVariant workVariant;

    public OpenStoreEvent(LibraryWorkVariant workVariant) {
        this.workVariant = workVariant;
    }

    public LibraryWorkVariant getWorkVariant() {
        return workVariant;
    }
}
