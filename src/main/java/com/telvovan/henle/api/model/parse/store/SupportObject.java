/*
 * Marks a parsed object that can produce a converter into its store type.
 */
package com.telvovan.henle.api.model.parse.store;

import java.io.Serializable;

public interface SupportObject<From, To> extends Serializable {

  ParseObjectConverter<From, To> getConverter();
}
