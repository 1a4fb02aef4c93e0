/*
 * Defines a dependency-injection scope annotation that is retained at runtime.
 */
package com.telvovan.henle.common.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {

}
