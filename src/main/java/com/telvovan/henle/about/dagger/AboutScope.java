/*
 * Scope marker tying bindings to one AboutComponent instance.
 */
package com.telvovan.henle.about.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AboutScope {
}
