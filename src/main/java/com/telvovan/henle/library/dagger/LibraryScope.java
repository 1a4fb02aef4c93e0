/*
 * Runtime-retained scope that makes LibraryModule's presenters single instances per
 * LibraryComponent.
 */
package com.telvovan.henle.library.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LibraryScope {
}
