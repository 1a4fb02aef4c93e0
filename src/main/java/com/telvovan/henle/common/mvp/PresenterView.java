/*
 * Minimal view contract: a presenter reports errors through onError with a type label.
 */
package com.telvovan.henle.common.mvp;

public interface PresenterView {
  void onError(String type, Throwable e);
}
