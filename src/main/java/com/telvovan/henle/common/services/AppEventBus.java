/*
 * Wraps an Otto bus so events can be posted from any thread but are delivered on the main thread;
 * register and unregister pass straight through to the bus.
 */
package com.telvovan.henle.common.services;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class AppEventBus implements EventBus {

    private final Handler handler;
    private final Bus eventBus;

    public AppEventBus() {
        handler = new Handler(Looper.getMainLooper());
        // ThreadEnforcer.ANY turns off Otto's own thread check, because post() moves delivery to
        // the main thread itself.
        eventBus = new Bus(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object o) {
        // On the main thread the event is delivered before post() returns; from any other thread
        // it is queued on the main looper and delivered later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventBus.post(o);
        } else {
            handler.post(() -> eventBus.post(o));
        }
    }

    @Override
    public void register(Object o) {
        eventBus.register(o);
    }

    @Override
    public void unregister(Object o) {
        eventBus.unregister(o);
    }
}
