/*
 * Fills MainActivity's injected presenter and event bus from Dagger providers. It takes each value
 * from its provider once per injection, and the static setters assign the package-private fields
 * directly.
 */
package com.telvovan.henle.splash;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> splashPresenterProvider;
    private final Provider<EventBus> eventBusProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> splashPresenterProvider, Provider<EventBus> eventBusProvider) {
        this.splashPresenterProvider = splashPresenterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> splashPresenterProvider, Provider<EventBus> eventBusProvider) {
        return new MainActivity_MembersInjector(splashPresenterProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The presenter is set first. The activity calls attachView on it right after injection,
        // so it must be non-null by then.
        injectSplashPresenter(instance, splashPresenterProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectSplashPresenter(MainActivity instance, MainPresenter splashPresenter) {
        instance.splashPresenter = splashPresenter;
    }

    public static void injectEventBus(MainActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
