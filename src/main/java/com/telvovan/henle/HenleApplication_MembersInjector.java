/*
 * Sets HenleApplication's listener field from a provider whenever the application component
 * injects the app; create and the static inject method let generated component code use it without
 * calling the constructor.
 */
package com.telvovan.henle;

import com.telvovan.henle.common.ForegroundBackgroundListener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for HenleApplication. It fills foregroundBackgroundListener, which must
 * stay non-private.
 */
public final class HenleApplication_MembersInjector implements MembersInjector<HenleApplication> {
    private final Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider;

    public HenleApplication_MembersInjector(Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider) {
        this.foregroundBackgroundListenerProvider = foregroundBackgroundListenerProvider;
    }

    public static MembersInjector<HenleApplication> create(Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider) {
        return new HenleApplication_MembersInjector(foregroundBackgroundListenerProvider);
    }

    @Override
    public void injectMembers(HenleApplication instance) {
        // get() is called on every injection, so whether the same listener comes back depends on
        // the provider.
        injectForegroundBackgroundListener(instance, foregroundBackgroundListenerProvider.get());
    }

    public static void injectForegroundBackgroundListener(HenleApplication instance, ForegroundBackgroundListener foregroundBackgroundListener) {
        // A direct field write, possible because the field is package-private and this class
        // shares its package.
        instance.foregroundBackgroundListener = foregroundBackgroundListener;
    }
}
