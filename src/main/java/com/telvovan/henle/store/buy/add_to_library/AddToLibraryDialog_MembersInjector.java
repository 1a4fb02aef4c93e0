/*
 * Fills the three @Inject fields of AddToLibraryDialog from providers. The static inject methods
 * assign the fields directly from this package, which only works because those fields are not
 * private. injectMembers calls get() on each provider once per dialog instance, and whether that
 * yields a new object or a shared one depends on how each provider is bound.
 */
package com.telvovan.henle.store.buy.add_to_library;

import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToLibraryDialog_MembersInjector implements MembersInjector<AddToLibraryDialog> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

    private final Provider<AddToLibraryPresenter> presenterProvider;

    public AddToLibraryDialog_MembersInjector(Provider<EventBus> eventBusProvider,
                                              Provider<MVPLifeCycle> mvpLifeCycleProvider,
                                              Provider<AddToLibraryPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.mvpLifeCycleProvider = mvpLifeCycleProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddToLibraryDialog> create(Provider<EventBus> eventBusProvider,
                                                             Provider<MVPLifeCycle> mvpLifeCycleProvider,
                                                             Provider<AddToLibraryPresenter> presenterProvider) {
        return new AddToLibraryDialog_MembersInjector(eventBusProvider, mvpLifeCycleProvider, presenterProvider);
    }

    /**
     * Assigns eventBus, then mvpLifeCycle, then presenter. Each provider is queried once per call.
     */
    @Override public void injectMembers(AddToLibraryDialog instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a single field can be set without building an injector instance.
     */
    public static void injectEventBus(AddToLibraryDialog instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectMvpLifeCycle(AddToLibraryDialog instance, MVPLifeCycle mvpLifeCycle) {
        instance.mvpLifeCycle = mvpLifeCycle;
    }

    public static void injectPresenter(AddToLibraryDialog instance, AddToLibraryPresenter presenter) {
        instance.presenter = presenter;
    }
}
