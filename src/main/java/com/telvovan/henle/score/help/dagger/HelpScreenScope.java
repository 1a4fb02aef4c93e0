/*
 * Runtime-retained scope that ties the help presenter to the life of one help component.
 */
package com.telvovan.henle.score.help.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HelpScreenScope {

}
