/*
 * Fills a LibraryBundleFragment's injected fields from three providers. The event bus and context
 * go through the base fragment injector's static helpers, and the presenter is written directly
 * into the package-visible presenter field. Each injectMembers call asks every provider for a
 * value, so each provider's scoping decides whether instances are shared.
 */
package com.telvovan.henle.library.bundle;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryBundleFragment_MembersInjector
        implements MembersInjector<LibraryBundleFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<LibraryBundlePresenter> presenterProvider;

    public LibraryBundleFragment_MembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<LibraryBundlePresenter> presenterProvider) {

        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LibraryBundleFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<LibraryBundlePresenter> presenterProvider) {
        return new LibraryBundleFragment_MembersInjector(
                eventBusProvider, contextProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LibraryBundleFragment instance) {
        // The base-class fields are set first, then the subclass's presenter.
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Relies on the presenter field being package-private in the same package.
     */
    public static void injectPresenter(
            LibraryBundleFragment instance, LibraryBundlePresenter presenter) {
        instance.presenter = presenter;
    }
}
