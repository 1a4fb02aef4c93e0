package com.telvovan.henle.score.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Indicates that a component or method lives the lifetime of the Score.
 */
@Scope @Retention(RetentionPolicy.RUNTIME)
public @interface ScoreScope {
}
