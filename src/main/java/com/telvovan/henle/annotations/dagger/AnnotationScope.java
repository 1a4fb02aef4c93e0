/*
 * Marks bindings that live once per annotation component instance.
 */
package com.telvovan.henle.annotations.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationScope {
}
