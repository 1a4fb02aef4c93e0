/*
 * Assigns PrintActivity's injected fields from providers. injectMembers sets the user service
 * through the base activity's injector and then the presenter. The static injectPrintPresenter is
 * also what DaggerPrintComponent calls to set the presenter field directly.
 */
package com.telvovan.henle.print;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintActivity_MembersInjector implements MembersInjector<PrintActivity> {
    private final Provider<UserService> userServiceProvider;

    private final Provider<PrintPresenter> printPresenterProvider;

    public PrintActivity_MembersInjector(Provider<UserService> userServiceProvider, Provider<PrintPresenter> printPresenterProvider) {
        this.userServiceProvider = userServiceProvider;
        this.printPresenterProvider = printPresenterProvider;
    }

    public static MembersInjector<PrintActivity> create(Provider<UserService> userServiceProvider, Provider<PrintPresenter> printPresenterProvider) {
        return new PrintActivity_MembersInjector(userServiceProvider, printPresenterProvider);
    }

    @Override
    public void injectMembers(PrintActivity instance) {
        // Both providers are queried on every call, so each injection receives whatever instance
        // the providers return at that moment.
        BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
        injectPrintPresenter(instance, printPresenterProvider.get());
    }

    public static void injectPrintPresenter(PrintActivity instance, PrintPresenter printPresenter) {
        instance.printPresenter = printPresenter;
    }
}
