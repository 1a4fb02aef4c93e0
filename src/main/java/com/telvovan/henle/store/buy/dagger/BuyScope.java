/*
 * Marks bindings kept once per BuyComponent instance, with the annotation retained at runtime.
 */
package com.telvovan.henle.store.buy.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BuyScope {
}
