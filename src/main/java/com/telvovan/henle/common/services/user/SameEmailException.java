/*
 * An unchecked exception with only the default constructor, extending IllegalStateException.
 */
package com.telvovan.henle.common.services.user;

public class SameEmailException extends IllegalStateException {
}
