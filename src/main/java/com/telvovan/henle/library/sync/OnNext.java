/*
 * Callback reporting a received size as a long against a total size held as an int.
 */
package com.telvovan.henle.library.sync;

public interface OnNext {
  void update(long receivedSize, int totalSize);
}
