package com.telvovan.henle.common.rx;

import rx.Observable;

/**
 * Helper for running an OnSubscribe synchronously and returning its first result
 */
public abstract class SimpleObservable<T> implements Observable.OnSubscribe<T> {
  /**
   * Blocks the calling thread until the first item. It throws if the closure errors or completes
   * empty.
   */
  protected <R> R run(Observable.OnSubscribe<R> closure) {
    return rx.Observable.create(closure).toBlocking().first();
  }
}
