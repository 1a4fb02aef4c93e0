/*
 * Defines a custom javax.inject scope annotation that is kept at runtime so injectors can read it.
 */
package com.telvovan.henle.print;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PrintScope {
}
