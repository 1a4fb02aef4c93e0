/*
 * Supplies the account screen's presenter, and builds or reuses the account component that injects
 * AccountActivity. The static inject method looks for a cached AccountComponent in
 * ComponentsManager. It builds a new one only when none is cached, using the application component
 * and a fresh module.
 */
package com.telvovan.henle.account.dagger;

import android.content.Context;

import com.telvovan.henle.account.AccountActivity;
import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {

    public static void inject(AccountActivity accountActivity) {
        // On a cache hit, every later activity is injected by the same component, so all of them
        // share its scoped presenter.
        if (ComponentsManager.get().getBaseComponent(AccountComponent.KEY) != null) {
            ((AccountComponent) ComponentsManager.get().getBaseComponent(AccountComponent.KEY)).inject(accountActivity);
        } else {
            ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
            AccountModule accountModule = new AccountModule();
            AccountComponent accountComponent =
                    DaggerAccountComponent.builder()
                            .applicationComponent(applicationComponent)
                            .accountModule(accountModule)
                            .build();
            // The component is cached before injecting, so the next inject call takes the first
            // branch.
            ComponentsManager.get().putBaseComponent(AccountComponent.KEY, accountComponent);
            accountComponent.inject(accountActivity);
        }
    }

    /**
     * Account-scoped, so one component hands out a single AccountPresenter. The five arguments are
     * resolved from ApplicationComponent.
     */
    @AccountScope
    @Provides
    public AccountPresenter provideAccountPresenter(Context context, CreditService creditService, UserService userService,
                                                    PaymentProcessor paymentProcessor, EventBus eventBus) {
        return new AccountPresenter(context, creditService, userService, paymentProcessor, eventBus);
    }
}
