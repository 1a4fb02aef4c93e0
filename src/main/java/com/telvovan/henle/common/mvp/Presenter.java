/*
 * Lifecycle contract a view uses to attach, detach and release its presenter.
 */
package com.telvovan.henle.common.mvp;

public interface Presenter {
  void attachView(PresenterView presenterView);
  void detachView();
  void destroy();
}
