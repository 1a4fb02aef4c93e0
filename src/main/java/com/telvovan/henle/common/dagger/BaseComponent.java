/*
 * Declares an empty marker interface with no methods.
 */
package com.telvovan.henle.common.dagger;

public interface BaseComponent {
}
