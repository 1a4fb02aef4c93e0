/*
 * Creates a PrintPresenter for the component by calling PrintModule.providePrintPresenter with the
 * EventBus that the provider currently returns.
 */
package com.telvovan.henle.print;

import com.telvovan.henle.common.services.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintModule_ProvidePrintPresenterFactory implements Factory<PrintPresenter> {
    private final PrintModule module;

    private final Provider<EventBus> eventBusProvider;

    public PrintModule_ProvidePrintPresenterFactory(PrintModule module, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PrintPresenter get() {
        // Builds a new presenter on each call; DaggerPrintComponent caches the result in its
        // DoubleCheck wrapper.
        return providePrintPresenter(module, eventBusProvider.get());
    }

    public static PrintModule_ProvidePrintPresenterFactory create(PrintModule module, Provider<EventBus> eventBusProvider) {
        return new PrintModule_ProvidePrintPresenterFactory(module, eventBusProvider);
    }

    public static PrintPresenter providePrintPresenter(PrintModule instance, EventBus eventBus) {
        // Throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePrintPresenter(eventBus));
    }
}
