/*
 * Observer base whose subclasses implement next. Exceptions thrown there are printed and
 * swallowed, errors are ignored unless onError is overridden, and completion unsubscribes the
 * subscription passed to the constructor, if one was given.
 */
package com.telvovan.henle.common.rx;

import rx.Observer;
import rx.Subscription;

public abstract class EnhancedObserver<T> implements Observer<T> {

  private Subscription someSubscription;

  public EnhancedObserver() {
  }

  public EnhancedObserver(Subscription someOtherSubscription) {
    this.someSubscription = someOtherSubscription;
  }

  @Override public final void onCompleted() {
    if (someSubscription != null) {
      someSubscription.unsubscribe();
    }
  }

  @Override public void onError(Throwable e) {

  }

  @Override public final void onNext(T t) {
    try {
      next(t);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public abstract void next(T t);
}
