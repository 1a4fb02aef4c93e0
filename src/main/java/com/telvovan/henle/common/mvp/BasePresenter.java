/*
 * Base for presenters that hold an optional view and an optional event bus, and run background
 * work with results delivered on the Android main thread. attachView stores the view and registers
 * the presenter on the bus once; detachView unregisters it and drops the view; destroy
 * unsubscribes all work started through the run overloads. Every run overload ends in a
 * subscription added to one shared composite. Results go to a success consumer and errors to an
 * error consumer, both defaulting to the overridable onNext and onError hooks.
 */
package com.telvovan.henle.common.mvp;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.telvovan.henle.common.services.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends PresenterView> implements Presenter {

  /**
   * Tracks bus registration so that repeated attach or detach calls register or unregister only
   * once.
   */
  private boolean isRegistered;
  protected Optional<V> view = Optional.empty();
  protected CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Empty when the constructor got null; attach, detach and postEvent then do nothing on a bus.
   */
  protected Optional<EventBus> eventBus;

  public BasePresenter(EventBus eventBus) {
    this.eventBus = Optional.ofNullable(eventBus);
  }

  @Override public void attachView(PresenterView presenterView) {
    // This is an unchecked cast: a view that is not a V only fails when a consumer uses it.
    view = Optional.ofNullable((V) presenterView);

    // Exceptions from register are caught and discarded. The view is still stored, and
    // isRegistered stays false after a failed registration.
    try {
      eventBus.ifPresent(e -> {
        if (!isRegistered) {
          e.register(this);
          isRegistered = true;
        }
      });
    } catch (Exception err) {
      // Ignore
    }
  }

  @Override public void detachView() {
    try {
      eventBus.ifPresent(e -> {
        if (isRegistered) {
          e.unregister(this);
          isRegistered = false;
        }
      });
    } catch (Exception err) {
      // Ignore
    }

    // Cleared after unregistering, so doOnView calls made from this point are skipped.
    view = Optional.empty();
  }

  @Override public void destroy() {
    // clear unsubscribes every tracked subscription, so pending results are no longer delivered.
    subscriptions.clear();
  }

  protected void doOnView(Consumer<V> consumer) {
    // Guards against a subclass assigning null to the protected field instead of an empty
    // Optional.
    if (view == null) {
      return;
    }

    view.ifPresent(consumer);
  }

  /**
   * The default error and result hooks do nothing; subclasses override them when they use the
   * shorter run overloads.
   */
  public void onError(Throwable e) {

  }

  public <R> void onNext(R next) {

  }

  protected <R> void run(Observable.OnSubscribe<R> closure) {
    run(closure, this::onNext, this::onError);
  }

  protected <R> void run(Observable.OnSubscribe<R> closure, Consumer<? super R> method) {
    run(closure, method, this::onError);
  }

  protected <R> void run(Observable.OnSubscribe<R> closure,
      Consumer<? super R> method,
      Consumer<Throwable> error) {
    // Raw OnSubscribe work runs on a new thread for each call, unlike the Observable overloads,
    // which use the io scheduler.
    subscriptions.add(Observable.create(closure)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EnhancedObserver<R>(method, error)));
  }

  protected <R> void run(Observable<R> closure) {
    run(closure, this::onNext);
  }

  protected <R> void run(Observable<R> closure, Consumer<? super R> method) {
    run(closure, method, this::onError);
  }

  protected <R> void run(Observable<R> closure,
      Consumer<? super R> method,
      Consumer<Throwable> error) {
    subscriptions.add(closure.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EnhancedObserver<R>(method, error)));
  }

  protected <R> void run(Supplier<R> closure, Consumer<? super R> method) {
    run(closure, method, this::onError);
  }

  protected <R> void run(Supplier<R> closure, Consumer<? super R> method, Consumer<Throwable> error) {
    // Wraps the supplier so it runs once on a new thread per call: its value is emitted and then
    // completed, and any exception it throws becomes onError.
    run(subscriber -> {
      if (!subscriber.isUnsubscribed()) {
        try {
          R t = closure.get();
          subscriber.onNext(t);
          subscriber.onCompleted();
        } catch (Exception e) {
          subscriber.onError(e);
        }
      }
    }, method, error);
  }

  /**
   * Adapts a pair of consumers to an Observer; completion is ignored.
   */
  public class EnhancedObserver<T> implements Observer<T> {
    private final Consumer<? super T> onNext;
    private final Consumer<Throwable> onError;

    public EnhancedObserver(Consumer<? super T> onNext, Consumer<Throwable> onError) {
      // onNext is required, but onError may be null, in which case errors are dropped.
      if (onNext == null) {
        throw new IllegalArgumentException("onNext can not be null");
      }
      this.onNext = onNext;
      this.onError = onError;
    }

    @Override public final void onCompleted() {
    }

    @Override public void onError(Throwable e) {
      if (onError != null) {
        onError.accept(e);
      }
    }

    @Override public final void onNext(T t) {
      // An exception thrown by the result consumer is printed and then passed to the error
      // consumer instead of propagating out of onNext.
      try {
        onNext.accept(t);
      } catch (Exception e) {
        e.printStackTrace();
        onError(e);
      }
    }
  }

  /**
   * Does nothing when no bus was given.
   */
  public void postEvent(Object e) {
    eventBus.ifPresent(evt -> evt.post(e));
  }
}
