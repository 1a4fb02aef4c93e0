/*
 * Produces a converted object on demand; each implementation captures its source instead of taking
 * an argument.
 */
package com.telvovan.henle.api.model.parse.store;

public interface ParseObjectConverter<From, To> {
    To convert();
}
