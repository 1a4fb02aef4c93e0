/*
 * Links the ExternalLibraryConfig object graph to its two dependencies. injectMembers pulls one
 * UserService and one EventBus from the providers on every call, in that order, and writes each
 * into its field through the static helpers.
 */
package com.telvovan.henle.common;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ExternalLibraryConfig. It fills userService and eventBus, which must
 * stay non-private.
 */
public final class ExternalLibraryConfig_MembersInjector implements MembersInjector<ExternalLibraryConfig> {
    private final Provider<UserService> userServiceProvider;
    private final Provider<EventBus> eventBusProvider;

    public ExternalLibraryConfig_MembersInjector(Provider<UserService> userServiceProvider, Provider<EventBus> eventBusProvider) {
        this.userServiceProvider = userServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Wraps the two providers without calling them, so nothing is resolved until injectMembers
     * runs.
     */
    public static MembersInjector<ExternalLibraryConfig> create(Provider<UserService> userServiceProvider, Provider<EventBus> eventBusProvider) {
        return new ExternalLibraryConfig_MembersInjector(userServiceProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(ExternalLibraryConfig instance) {
        // Each get() runs per injection, so whether two configs share a UserService depends only
        // on how that provider is scoped.
        injectUserService(instance, userServiceProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * The static helpers take an already-built value, so a caller holding a UserService or
     * EventBus can fill the fields without an injector instance.
     */
    public static void injectUserService(ExternalLibraryConfig instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectEventBus(ExternalLibraryConfig instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
