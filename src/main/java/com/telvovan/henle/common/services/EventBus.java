/*
 * Contract for posting events and for registering or unregistering their subscribers.
 */
package com.telvovan.henle.common.services;

public interface EventBus {

    void post(final Object o);

    void register(Object o);

    void unregister(Object o);

}
