/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.telvovan.henle.library.sync;

public class NoExternalMemoryException extends RuntimeException {
  public NoExternalMemoryException(String message) {
    super(message);
  }
}
