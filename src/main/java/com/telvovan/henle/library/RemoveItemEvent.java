/*
 * This bus event asks to drop a transferred purchase. LibraryPresenter sends it to UserService and
 * removes the row on success.
 */
package com.telvovan.henle.library;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.Serializable;

public class RemoveItemEvent implements Serializable{

    private final LibraryWorkVariant workVariant;

    public RemoveItemEvent(LibraryWorkVariant workVariant) {
        this.workVariant = workVariant;
    }

    public LibraryWorkVariant getWorkVariant() {
        return workVariant;
    }
}
