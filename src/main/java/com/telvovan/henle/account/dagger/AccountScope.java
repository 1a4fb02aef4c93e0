/*
 * Scope annotation that ties a single binding instance to each AccountComponent; it is kept at
 * runtime.
 */
package com.telvovan.henle.account.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AccountScope {
}
