/*
 * Declares a runtime-retained scope annotation for dependency injection bindings.
 */
package com.telvovan.henle.nav.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NavScope {
}
