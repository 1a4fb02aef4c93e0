/*
 * This bus event carries the work variant whose store page should open. LibraryPresenter handles
 * it by calling the view's openStore.
 */
package com.telvovan.henle.library;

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
