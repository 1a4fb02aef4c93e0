/*
 * Marks bindings kept as a single instance within each FilterableComponent.
 */
package com.telvovan.henle.store.filterable.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FilterableScope {
}
