/*
 * Scope annotation whose bindings are cached once per SearchComponent, retained at runtime.
 */
package com.telvovan.henle.common.search.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchScope {
}
